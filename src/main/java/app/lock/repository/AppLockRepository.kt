/*
 * Wraps LockDao for the record tables and rebuilds the app lists. updateAppState reads the locked
 * package names from the database and the launcher apps from PackageManager, then sorts them by
 * name and splits them, filling all three lists on the IO dispatcher. The getters hand out the
 * live ArrayList itself, and the setters replace a list whole, so callers and updateAppState share
 * the same objects until the next rebuild.
 */
package app.lock.repository

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import app.lock.dao.LockDao
import app.prefs.AppPreferences
import com.base.architecture.io.anchors.model_classes.AppNameIcon
import com.base.architecture.io.datalayer.room_db.entity.FileRecord
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord
import com.base.architecture.io.datalayer.room_db.entity.LockedApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's data: the Room tables behind LockDao and the launcher apps installed on the device.
 * installedApps holds the locked apps and lockedApps the others, with a header row before the
 * recommended (type 2) and the general (type 4) apps; appList is what the lock service checks.
 */
@Suppress("UNCHECKED_CAST")
class AppLockRepository(private val lockDao: LockDao, private val application: Application) {
    private var installedApps = ArrayList<AppNameIcon>()
    private var lockedApps = ArrayList<AppNameIcon>()
    private var appList = ArrayList<AppNameIcon>()
    private var counter = 0
    private var language = ""

    fun getInstalledApps() = installedApps
    fun setInstalledApps(apps: ArrayList<AppNameIcon>) { installedApps = apps }
    fun getLockedApps() = lockedApps
    fun setLockedApps(apps: ArrayList<AppNameIcon>) { lockedApps = apps }
    fun getAppList() = appList
    fun setAppList(apps: ArrayList<AppNameIcon>) { appList = apps }
    fun getCounter() = counter
    fun setCounter(value: Int) { counter = value }
    fun getLanguage() = language
    fun setLanguage(value: String) { language = value }

    /** LockService reads this flag back with getFirstInstall. */
    fun setAppLockEnabled(enable: Boolean) = AppPreferences(application).setFirstInstall(application, enable)

    fun getBlockedApps(): MutableList<IntruderRecord> = lockDao.getIntruderRecords()
    fun addLockedApp(lockedApp: LockedApp) = lockDao.insertLockedApp(lockedApp)
    fun removeLockedApp(lockedApp: LockedApp) = lockDao.deleteLockedApp(lockedApp)

    /**
     * These suspend wrappers don't switch dispatcher; each DAO call runs wherever the caller's
     * coroutine runs.
     */
    suspend fun insertIntruderRecord(record: IntruderRecord) { lockDao.insertIntruderRecord(record) }
    suspend fun insertLockedImage(record: FileRecord) { lockDao.insertLockedImage(record) }
    suspend fun insertLockedVideo(record: FileRecordInfo) { lockDao.insertLockedVideo(record) }
    suspend fun deleteLockedImage(id: Long) { lockDao.deleteLockedImage(id) }
    suspend fun deleteLockedVideo(id: Long) { lockDao.deleteLockedVideo(id) }
    suspend fun deleteIntruderRecord(id: Int) { lockDao.deleteIntruderRecord(id) }
    suspend fun deleteAllIntruderRecords() { lockDao.deleteAllIntruderRecords() }
    /**
     * The cast to a typed list is unchecked, which the class-level Suppress covers; element types
     * are not verified at this point.
     */
    suspend fun getLockedAppRecords(): List<FileRecord> = lockDao.getLockedImages() as List<FileRecord>
    suspend fun getMediaRecords(): List<FileRecordInfo> = lockDao.getLockedVideos() as List<FileRecordInfo>

    /** The launcher apps installed now, one row per package. */
    fun getAppEntries(): List<AppNameIcon> {
        // Only activities that answer MAIN with LAUNCHER are counted, so apps without a launcher
        // entry never appear.
        val pm = application.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // The query returns one entry per launcher activity, so an app with two such activities
        // comes back twice; distinctBy keeps the first row for each package.
        return pm.queryIntentActivities(launcher, 0).map {
            val info = it.activityInfo.applicationInfo
            // The system flag is read from ApplicationInfo.flags. The type is 2 for a package in
            // RECOMMENDED and 4 otherwise, so com.whatsapp gets 2.
            AppNameIcon(it.loadLabel(pm).toString(), info.packageName, it.loadIcon(pm),
                info.flags and ApplicationInfo.FLAG_SYSTEM != 0, if (info.packageName in RECOMMENDED) 2 else 4)
        }.distinctBy { it.packageName }
    }

    /** Reloads the lists from the database and the launcher apps; sortType 3 orders names descending. */
    suspend fun updateAppState(sortType: Int) = withContext(Dispatchers.IO) {
        // A set keeps each membership test in the partition below cheap.
        val locked = lockDao.getLockedApps().map { it.packageName }.toSet()
        // Names are trimmed and lowercased, so case and stray spaces don't change the order. Any
        // sortType but 3 sorts ascending, so 1 and 2 give the same order. A null name sorts first
        // ascending and last descending.
        val byName = if (sortType == 3) compareByDescending<AppNameIcon> { it.appName?.trim()?.lowercase() }
            else compareBy { it.appName?.trim()?.lowercase() }
        // Sorting before the partition keeps both halves in name order.
        val (lockedRows, otherRows) = getAppEntries().sortedWith(byName).partition { it.packageName in locked }
        val icon = application.packageManager.defaultActivityIcon
        // The header rows take types 1 and 3, so sorting by sortPriority gives: header 1, the
        // type-2 apps, header 3, the type-4 apps. sortedBy is stable, so each group keeps its name
        // order.
        val headers = listOf(AppNameIcon("", "recommended1111", icon, false, 1), AppNameIcon("", "general1111", icon, false, 3))
        // Each ArrayList call copies the locked rows, so changing appList leaves installedApps as
        // it was.
        appList = ArrayList(lockedRows)
        installedApps = ArrayList(lockedRows)
        lockedApps = (headers + otherRows).sortedBy { it.sortPriority }.toCollection(ArrayList())
    }

    companion object {
        // The packages MainViewModel.moveApp counts as recommended (type 2)
        private val RECOMMENDED = setOf("com.whatsapp", "com.instagram.android", "com.sec.android.gallery3d",
            "com.google.android.apps.nbu.files", "com.twitter.android", "com.sec.android.app.myfiles",
            "com.google.android.apps.photos", "systemui11", "com.facebook.katana",
            "com.facebook.orca", "com.android.settings", "com.snapchat.android")
    }
}

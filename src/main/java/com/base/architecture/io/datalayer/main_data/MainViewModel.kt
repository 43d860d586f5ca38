/*
 * Connects the app-lock screens to a shared AppLockViewModel. It keeps a few per-screen values
 * (the IntruderRecord settings, two ad references, the current video and the language pager state)
 * and forwards storage calls to the data layer. It also rebuilds the filtered app lists the UI
 * shows. Every filter path reads dataLayer.lockedAppList and installedAppList and writes the names
 * that match into dataLayer.lockedAppsState and appsState, which unlockedAppsLive and
 * lockedAppsLive hand back out. Reload paths cancel any running filterState job, start a new one,
 * and refilter in its completion handler. moveApp edits the two lists in place, adjusts the
 * AppUtils counters, then sorts and refilters with the current keyword.
 */
package com.base.architecture.io.datalayer.main_data

import com.base.architecture.io.R
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.AppViewModel
import app.gallery.model.HeadingModel
import app.gallery.model.ImageModel
import app.gallery.model.ImageModelVault
import app.gallery.model.LabelItem
import app.gallery.model.LanguageData
import app.gallery.model.PhotoViewPagerModel
import app.gallery.model.VideoModelVault
import app.lock.dao.AppLockViewModel
import intro.IntroAdapter
import intro.IntroItem
import com.base.architecture.io.datalayer.room_db.entity.FileRecord
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord
import com.base.architecture.io.datalayer.room_db.entity.LockedApp
import app.lock.util.AppUtils
import app.lock.util.normalizeText
import com.base.architecture.io.anchors.model_classes.AppNameIcon
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The app lists and their LiveData belong to dataLayer, so filtering here changes state that any
 * other holder of that AppLockViewModel also observes.
 */
class MainViewModel(private val dataLayer: AppLockViewModel) : AppViewModel() {


    /**
     * getSettings returns this zero-and-empty record until setSettings replaces it.
     */
    private var settings: IntruderRecord = IntruderRecord(0, "", "", 0L)
    /**
     * Both ad slots are only held as references: nothing here loads or shows an ad, and callers
     * set and read them through the accessors.
     */
    private var interstitialAd: InterstitialAd? = null
    private var lastInterstitialAd: InterstitialAd? = null
    private var currentApp: ImageModel = ImageModel(0L, Uri.parse(""), "", "")
    private var currentVideo: FileRecordInfo = FileRecordInfo(0L, "", "", "", "", "", 0L, 0L)
    /**
     * A pager list plus an index, starting empty at 0; it is read and replaced whole through
     * getLanguageItems and setLanguageState.
     */
    private var languageState: PhotoViewPagerModel = PhotoViewPagerModel(ArrayList(), 0)
    /**
     * Only updateUnlockState changes this, and getUnlockStateLive hands out the mutable object
     * itself.
     */
    private val unlockState = MutableLiveData("stateUnlocked")
    /**
     * A StateFlow keeps the latest list for new collectors and ignores an assignment equal to the
     * current list.
     */
    private val mutableLanguages = kotlinx.coroutines.flow.MutableStateFlow<List<LanguageData>>(emptyList())
    val languagesFlow: kotlinx.coroutines.flow.StateFlow<List<LanguageData>> = mutableLanguages



    fun buildCategories(context: Context) = listOf(
        LabelItem(context.getString(R.string.theme_category_all)),
        LabelItem(context.getString(R.string.theme_category_classic)),
        LabelItem(context.getString(R.string.theme_category_nature)),
        LabelItem(context.getString(R.string.theme_category_abstract)),
        LabelItem(context.getString(R.string.theme_category_dark))
    )

    /**
     * Each call builds a new item list and a new adapter; nothing is cached.
     */
    fun buildAppAdapter(context: Context): IntroAdapter  = IntroAdapter(context, buildIntroItems(context))

    /**
     * Three pages in fixed order, each pairing a title, body text, a drawable and a number passed
     * straight through to IntroItem.
     */
    fun buildIntroItems(context: Context): List<IntroItem> = listOf(
        IntroItem(AppUtils.getStringResource(context, R.string.intro_title_1), AppUtils.getStringResource(
            context, R.string.intro_text_1), R.drawable.intro_image_1, 10),
        IntroItem(
            AppUtils.getStringResource(context, R.string.intro_title_2),
            AppUtils.getStringResource(context, R.string.intro_text_2), R.drawable.intro_image_2, 20),
        IntroItem(
            AppUtils.getStringResource(context, R.string.intro_title_3),
            AppUtils.getStringResource(context, R.string.intro_text_3), R.drawable.intro_image_3, 30)
    )

    fun getSettings(): IntruderRecord {
        return settings
    }

    fun setSettings(value: IntruderRecord) {
        settings = value
    }

    fun getInterstitial(): InterstitialAd? {
        return interstitialAd
    }

    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    fun getLastInterstitial(): InterstitialAd? {
        return lastInterstitialAd
    }

    fun setLastInterstitialAd(ad: InterstitialAd?) {
        lastInterstitialAd = ad
    }

    fun getCurrentVideoInfo(): FileRecordInfo {
        return currentVideo
    }

    /**
     * These are rendezvous channels: send suspends until a collector receives, and receiveAsFlow
     * gives each element to one collector only, rather than to all of them.
     */
    private val unlockedApps = Channel<List<AppNameIcon>>()

    private val refreshTrigger = Channel<Unit>()

    private val unlockedAppsEvents = unlockedApps.receiveAsFlow()

    fun getUnlockedAppsState(): Flow<List<AppNameIcon>> = unlockedAppsEvents


    private val lockedApps = Channel<List<AppNameIcon>>()


    /**
     * Copies the data layer's current languageItems into languagesFlow, so it reflects whatever
     * the data layer holds at call time.
     */
    fun reloadLanguages(){
        setLanguages(dataLayer.languageItems)
    }

    /**
     * Maps to dataLayer.lockedAppsState, which every filter path here fills from lockedAppList.
     */
    val unlockedAppsLive: MutableLiveData<List<AppNameIcon>>
        get() = dataLayer.lockedAppsState

    /**
     * Maps to dataLayer.appsState, which every filter path here fills from installedAppList.
     */
    val lockedAppsLive: MutableLiveData<List<AppNameIcon>>
        get() = dataLayer.appsState

    /**
     * Reads the unfiltered installedAppList, so a search that hides every row does not make this
     * true.
     */
    val hasNoLockedApps: Boolean
        get() = dataLayer.installedAppList.isEmpty()

    val hasNoUnlockedApps: Boolean
        get() = dataLayer.lockedAppList.isEmpty()

    /**
     * The send is launched rather than called directly because a rendezvous send waits until
     * refreshEvents is collected; the coroutine is cancelled when the ViewModel is cleared.
     */
    fun triggerRefresh() {
        viewModelScope.launch {
            refreshTrigger.send(Unit)
        }
    }

    val refreshEvents: Flow<Unit> = refreshTrigger.receiveAsFlow()

    /**
     * Filters both app lists by the normalized keyword.
     */
    fun searchApps(keyword: String) {
        try {
            // Both the keyword and each name go through normalizeText, and contains is then called
            // without ignoreCase.
            val normalizedKeyword = keyword.normalizeText()
            Log.d("SearchApp", "Normalized Keyword: $normalizedKeyword")

            // Filters a copy of lockedAppList. A null item or name is compared as an empty string,
            // and a keyword that normalizes to empty matches every item, so it shows the full
            // list.
            dataLayer.lockedAppsState.value = ArrayList(dataLayer.lockedAppList).filter {
                val appName = it?.appName?.let { name -> name.normalizeText() } ?: ""
                Log.d(
                    "SearchApp",
                    "Unlocked App Name: $appName, contains: $normalizedKeyword = ${appName.contains(normalizedKeyword)}"
                )
                appName.contains(normalizedKeyword)
            }

            // The same filter over installedAppList, written to appsState.
            dataLayer.appsState.value = ArrayList(dataLayer.installedAppList).filter {
                val appName = it?.appName?.let { name -> name.normalizeText() } ?: ""
                Log.d(
                    "SearchApp",
                    "Locked App Name: $appName, contains: $normalizedKeyword = ${appName.contains(normalizedKeyword)}"
                )
                appName.contains(normalizedKeyword)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getAllApps(): MutableList<IntruderRecord> {
        return dataLayer.blockedApps
    }


    fun setLockEnabled(enabled: Boolean) {
        dataLayer.setAppLockEnabled(enabled)
    }


    val lockedAppsFlow: Flow<List<AppNameIcon>> = lockedApps.receiveAsFlow()

    fun setLanguages(itemListLanguage: List<LanguageData>) {
        mutableLanguages.value = itemListLanguage
    }

    fun getLanguageItems(): PhotoViewPagerModel {
        return languageState
    }

    fun setLanguageState(value: PhotoViewPagerModel) {
        languageState = value
    }

    fun getUnlockStateLive(): MutableLiveData<String> {
        return unlockState
    }

    fun setCurrentVideo(value: FileRecordInfo) {
        currentVideo = value
    }




    /**
     * Reloads the lists for mode i, then keeps names containing keyword, ignoring case but without
     * normalizing, unlike searchApps. Example: keyword "cam" keeps "Camera" and drops "Clock", and
     * a null name counts as empty.
     */
    fun loadMatchingApps(keyword: String, i: Int, callback: () -> Unit) {

        try {
            dataLayer.incrementCounter()


            // Cancelling keeps only the newest updateAppState running. The cancelled job's
            // completion handler still fires with a CancellationException, refilters with its own
            // keyword and calls its own callback.
            dataLayer.filterState?.cancel()
            dataLayer.filterState = viewModelScope.launch {
                Log.d("flow33", "loadAllApps: ")
                dataLayer.updateAppState(i)
            }
            Log.d("flow33", "loadAllApps: $i")

            // The handler sets LiveData.value, which needs the main thread; viewModelScope
            // completes on the main dispatcher here. If the job has already finished, the handler
            // runs at once.
            dataLayer.filterState?.invokeOnCompletion {
                Log.e("CHECK_DATA", "loadAllApps: $it")
                try {
                    Log.d("flow33", "load Complete "+ dataLayer.lockedAppList.size)
                    dataLayer.lockedAppsState.value = dataLayer.lockedAppList.filter { (it.appName ?: "").contains(keyword, ignoreCase = true) }

                    dataLayer.appsState.value = dataLayer.installedAppList.filter {

                        (it.appName ?: "").contains(keyword, ignoreCase = true)

                    }
                    Log.d("CHECK_CALLBACK", "load Complete "+ dataLayer.lockedAppList.size)

                    // Reached only when both filters succeed; an exception inside the handler is
                    // swallowed and the callback is then skipped.
                    callback() // notify UI
                } catch (e: Exception) {

                }

            }

        } catch (e: Exception) {
        }
    }
    /**
     * The same cancel, reload and refilter order as loadMatchingApps.
     */
    fun loadMatchingAppsBackground(keyword: String, i: Int, callback: () -> Unit) {

        try {
            dataLayer.incrementCounter()


            dataLayer.filterState?.cancel()
            // Same flow as loadMatchingApps, but updateAppState runs on the IO dispatcher. The
            // completion handler then runs on whichever thread finishes the job, so it posts the lists.
            dataLayer.filterState = viewModelScope.launch (Dispatchers.IO){
                Log.d("flow33", "loadAllApps: ")
                dataLayer.updateAppState(i)
            }
            Log.d("flow33", "loadAllApps: $i")

            dataLayer.filterState?.invokeOnCompletion {
                Log.e("CHECK_DATA", "loadAllApps: $it")
                try {
                    Log.d("flow33", "load Complete "+ dataLayer.lockedAppList.size)
                    // postValue hands the list to the main thread; if several posts arrive before
                    // it runs, observers get only the last one.
                    dataLayer.lockedAppsState.postValue(dataLayer.lockedAppList.filter { (it.appName ?: "").contains(keyword, ignoreCase = true) })

                    dataLayer.appsState.postValue(dataLayer.installedAppList.filter {

                        (it.appName ?: "").contains(keyword, ignoreCase = true)

                    })
                    Log.d("CHECK_CALLBACK", "load Complete "+ dataLayer.lockedAppList.size)

                    // This can run on an IO worker thread, so any UI work inside the callback has
                    // to switch to the main thread itself.
                    callback() // notify UI
                } catch (e: Exception) {

                }

            }

        } catch (e: Exception) {
        }

    }

    /**
     * Calls AppUtils.showMessage before, inside and after a coroutine that runs
     * dataLayer.sortApps(i); the completion handler then refilters both lists by keyword, ignoring
     * case.
     */
    fun showKeywordDialog(i: Int, keyword: String) {

        AppUtils.showMessage("dialog 2 ", 31)
        viewModelScope.launch {
            AppUtils.showMessage("dialog 3 ", 31)
            dataLayer.sortApps(i)
        }.invokeOnCompletion {

            AppUtils.showMessage("dialog 4", 31)
            // This also runs if the sort job is cancelled, so the lists are refiltered even when
            // sortApps did not finish.
            dataLayer.lockedAppsState.value = dataLayer.lockedAppList.filter {
                (it.appName ?: "").contains(keyword, ignoreCase = true)
            }

            dataLayer.appsState.value = dataLayer.installedAppList.filter {

                (it.appName ?: "").contains(keyword, ignoreCase = true)

            }
        }
    }


    /**
     * Compares with the value stored in the data layer rather than with unlockState, and re-reads
     * it after setLanguage. Observers fire only on a real change, and they see what the data layer
     * kept.
     */
    fun updateUnlockState(newState: String) {
        if (dataLayer.getLanguage() != newState) {
            dataLayer.setLanguage(newState)
            unlockState.value = dataLayer.getLanguage()
        }
    }

    /**
     * Apps are matched by packageName only. shouldUnlock true moves effectedApp from lockedAppList
     * into installedAppList; false moves it the other way, as a copy whose type depends on the
     * package.
     */
    fun moveApp(keyword: String, effectedApp: AppNameIcon, i: Int, shouldUnlock: Boolean) {
        viewModelScope.launch {
            if (shouldUnlock) {
                // insert in the installed list and remove from locked list
                dataLayer.installedAppList.add(effectedApp)
                // The range is fixed at the starting size, so the break after removeAt is
                // required: going on would index past the new end. Only the first match is
                // removed.
                for (index in 0 until dataLayer.lockedAppList.size) {
                    if (dataLayer.lockedAppList[index].packageName == effectedApp.packageName) {
                        dataLayer.lockedAppList.removeAt(index)
                        break
                    }
                }
                // Packages in this fixed list are counted by AppUtils' special counter; every
                // other package is counted by the regular counter.
                when (effectedApp.packageName) {
                    "com.whatsapp", "com.instagram.android", "com.sec.android.gallery3d",
                    "com.google.android.apps.nbu.files", "com.twitter.android", "com.sec.android.app.myfiles",
                    "com.google.android.apps.photos", "systemui11", "com.facebook.katana",
                    "com.facebook.orca", "com.android.settings", "com.snapchat.android" -> {
                        Log.d(
                            "sizelIST",
                            "addRemoveApps: -1= ${AppUtils.getSpecialAppCount()}  === ${AppUtils.getRegularAppCount()}"
                        )
                        // The decrement is guarded at zero, so a special count of 0 stays 0 after
                        // moving a listed package.
                        if (AppUtils.getSpecialAppCount() > 0) {
                            AppUtils.setSpecialAppCount(AppUtils.getSpecialAppCount() - 1)
                        }
                    }

                    else -> {
                        if (AppUtils.getRegularAppCount() > 0) {
                            AppUtils.setRegularAppCount(AppUtils.getRegularAppCount() - 1)

                        }
                        Log.d(
                            "sizelIST",
                            "addRemoveApps -2=: ${AppUtils.getSpecialAppCount()}  === ${AppUtils.getRegularAppCount()}"
                        )
                    }
                }
            } else {
                when (effectedApp.packageName) {
                    "com.whatsapp", "com.instagram.android", "com.sec.android.gallery3d",
                    "com.google.android.apps.nbu.files", "com.twitter.android", "com.sec.android.app.myfiles",
                    "com.google.android.apps.photos", "systemui11", "com.facebook.katana",
                    "com.facebook.orca", "com.android.settings", "com.snapchat.android" -> {
                        // Locked entries are copies with type 2 for listed packages and 4
                        // otherwise; effectedApp itself is left unchanged.
                        dataLayer.lockedAppList.add(effectedApp.copy(type = 2))
                        Log.d(
                            "sizelIST",
                            "addRemoveApps 1=: ${AppUtils.getSpecialAppCount()}  === ${AppUtils.getRegularAppCount()}"
                        )
                        // Each lock adds one to the count, with no check for a package that was
                        // already counted.
                        AppUtils.setSpecialAppCount(AppUtils.getSpecialAppCount() + 1)
                    }

                    else -> {
                        dataLayer.lockedAppList.add(effectedApp.copy(type = 4))
                        Log.d(
                            "sizelIST",
                            "addRemoveApps: 2= ${AppUtils.getSpecialAppCount()}  === ${AppUtils.getRegularAppCount()}"
                        )
                        AppUtils.setRegularAppCount(AppUtils.getRegularAppCount() + 1)
                    }
                }
                // insert in the locked list and remove from installed list
                for (index in 0 until dataLayer.installedAppList.size) {
                    if (dataLayer.installedAppList[index].packageName == effectedApp.packageName) {
                        dataLayer.installedAppList.removeAt(index)
                        break
                    }
                }
            }

            // showKeywordDialog launches its own coroutine in viewModelScope, not a child of this
            // one, so this job can finish before sortApps does. The lists are then filtered here
            // and again when the sort ends.
            showKeywordDialog(i, keyword)

        }.invokeOnCompletion {
            // now update the keyword filtered list
            dataLayer.lockedAppsState.value = dataLayer.lockedAppList.filter {

                (it.appName ?: "").contains(keyword, ignoreCase = true)

            }

            // Runs when the move job completes or is cancelled, so the edited lists appear even
            // before sorting ends.
            dataLayer.appsState.value = dataLayer.installedAppList.filter {

                (it.appName ?: "").contains(keyword, ignoreCase = true)

            }


        }
    }

    /**
     * This and the other suspend wrappers must be called from a coroutine; each forwards straight
     * to the data layer and returns when that call does.
     */
    suspend fun saveLockedImage(image: FileRecord) {
        dataLayer.insertLockedImage(image)
    }

    suspend fun saveLockedVideo(video: FileRecordInfo) {
        dataLayer.insertLockedVideo(video)
    }

    /**
     * Adds a new locked app and optionally locks it immediately.
     * @param lockedApp The LockedApp item to add.
     * @param lockNow If true, also adds the default locked app and reloads the app lists.
     */
    fun lockApp(
        lockedApp: LockedApp, appNameIcon: AppNameIcon, i: Int, lockNow: Boolean, keyword: String
    ) {
        // The app is registered first in both branches, before any reload or move.
        dataLayer.addLockedApp(lockedApp)

        // With lockNow, the package from AppUtils.getDefaultLockedPackage is also registered and
        // flagged, and both lists are reloaded with a no-op callback. Otherwise moveApp runs with
        // shouldUnlock true, which puts appNameIcon into installedAppList and takes it out of
        // lockedAppList.
        if (lockNow) {
            dataLayer.addLockedApp(LockedApp(AppUtils.getDefaultLockedPackage()))
            AppUtils.setDefaultLockAdded(true)
            loadMatchingApps(keyword,i){}

        } else {
            // just move it from the main list to the new list
            moveApp(keyword, appNameIcon, i, true)
        }
    }


    /**
     * Groups records by their date field, giving one heading per distinct value, formatted by
     * AppUtils.formatDate. groupBy keeps keys in first-seen order, so dates A, B, A give group A
     * then group B. Within a group the newest timestamp comes first, and an empty input gives an
     * empty list.
     */
    fun groupImagesByFolder(context: Context, lockedImageList: List<FileRecord>): List<ImageModelVault> {
        val groupedList = ArrayList<ImageModelVault>()
        lockedImageList.groupBy { it.date }.forEach { entry ->
            val heading = HeadingModel(
                AppUtils.formatDate(context, entry.key)
            )
            val images = entry.value.sortedByDescending { it.timestamp }
            groupedList.add(ImageModelVault(heading, images))
        }
        return groupedList
    }

    fun groupVideosByFolder(context: Context, lockedVideoList: List<FileRecordInfo>): List<VideoModelVault> {
        val groupedList = ArrayList<VideoModelVault>()
        lockedVideoList.groupBy { it.date }.forEach { entry ->
            val heading = HeadingModel(
                AppUtils.formatDate(context, entry.key)
            )
            // Each video is copied with isSelected and isChecked cleared, so the grouped list
            // starts with nothing selected and the input records keep their flags.
            val videos = entry.value.map {
                it.copy(isSelected = false, isChecked = false)
            }.sortedByDescending { it.timestamp }
            groupedList.add(VideoModelVault(heading, videos))
        }
        return groupedList
    }

    suspend fun deleteAllIntruderRecords() {
        dataLayer.deleteAllIntruderRecords()
    }

    suspend fun removeLockedImage(id: Long) {
        dataLayer.deleteLockedImage(id)
    }

    suspend fun removeLockedVideo(id: Long) {
        dataLayer.deleteLockedVideo(id)
    }

    suspend fun removeIntruderRecord(id: Int) {
        dataLayer.deleteIntruderRecord(id)
    }

    /**
     * Removes a locked app and moves it back between the app lists.
     *
     * @param lockedApp The LockedApp item to remove.
     * @param appNameIcon The app to move.
     */
    fun unlockApp(
         lockedApp: LockedApp, appNameIcon: AppNameIcon, i: Int, keyword: String
    ) {
        // The LockedApp is removed from the data layer first; moveApp with shouldUnlock false then
        // adds a typed copy to lockedAppList and drops the app from installedAppList.
        dataLayer.onPackageRemoved(lockedApp)
        moveApp(keyword, appNameIcon, i, false)
    }

    /**
     * Both fetch methods return the data layer's result unchanged: refreshLockedAppCount here and
     * refreshMediaCount below.
     */
    suspend fun fetchUnlockedApps() = dataLayer.refreshLockedAppCount()

    suspend fun fetchLockedApps() = dataLayer.refreshMediaCount()
}

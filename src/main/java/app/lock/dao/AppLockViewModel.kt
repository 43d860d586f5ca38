/*
 * Holds the state that the app-lock and gallery screens read, passing most work to
 * AppLockRepository. It forwards app lists, language, counters and database writes to the
 * repository. It keeps in-memory image and video lists that fetchImages and fetchVideos load from
 * MediaStore on the IO dispatcher; getImageFolders and getVideoFolders then group whatever those
 * lists hold, so they only reflect the last fetch. sortApps reads lists from the repository, sorts
 * copies and writes them back through the repository setters.
 */
package app.lock.dao

import app.lock.repository.AppLockRepository
import com.base.architecture.io.datalayer.room_db.entity.FileRecord
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo
import com.base.architecture.io.datalayer.room_db.entity.IntruderRecord
import com.base.architecture.io.datalayer.room_db.entity.LockedApp
import com.base.architecture.io.R
import app.gallery.model.ImageInfo
import app.gallery.model.LabelItem
import app.gallery.model.LanguageData
import app.gallery.model.LanguageItem
import app.gallery.model.PhotoDirectoryModel
import app.gallery.model.VideoDirectoryModel
import app.gallery.model.VideoInfo
import android.app.Application
import android.content.Context
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.base.architecture.io.anchors.model_classes.AppNameIcon
import com.google.android.gms.ads.nativead.NativeAd
import app.lock.util.Prefs
import app.lock.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import java.util.Date

/**
 * A plain class rather than an androidx ViewModel; application is not kept as a field and is only
 * read during construction to resolve the tip strings.
 */
class AppLockViewModel(
    private val repository: AppLockRepository,
    application: Application,
) {

        // ----- apps list -----
        val installedAppList get() = repository.getInstalledApps()
        /**
         * Both getters ask the repository on every access, so they return whatever sortApps or any
         * other setter last stored there.
         */
        val lockedAppList get() = repository.getLockedApps()
        /** The apps not locked (the repository's lockedApps list holds them). */
        fun getUnlockedApps() = lockedAppList

        /**
         * These LiveData objects take their initial value once, at construction; later repository
         * changes do not reach them unless a new value is set on them.
         */
        val appsState = MutableLiveData<List<AppNameIcon>>(installedAppList)
        val lockedAppsState = MutableLiveData<List<AppNameIcon>>(lockedAppList)

        /**
         * fetchImages and fetchVideos both write these two fields, so the logged duration belongs
         * to whichever fetch set the start time last.
         */
        var fetchStartTime: Long = 0
        var fetchEndTime: Long = 0


    /**
     * Each fetch clears its list before refilling it, so the lists hold only the rows of the
     * latest successful query.
     */
    val images = ArrayList<ImageInfo>()
    val videos = ArrayList<VideoInfo>()
    /**
     * Holds one native ad, which getNativeAd and setNativeAd read and replace.
     */
    private var nativeAd: NativeAd? = null
    fun getNativeAd() = nativeAd
    fun setNativeAd(ad: NativeAd?) { nativeAd = ad }

    // ----- counts -----
    var appCount = 0
    /**
     * Set by refreshMediaCount; appCount is set by refreshLockedAppCount.
     */
    var mediaCount = 0
    private val languages = arrayListOf(
        LanguageItem("English", "en"),
        LanguageItem("Arabic (العربية)", "ar"),
        LanguageItem("Danish (dansk)", "da"),
        LanguageItem("Dutch (nederlands)", "nl"),
        LanguageItem("French (français)", "fr"),
        LanguageItem("German (Deutsch)", "de"),
        LanguageItem("Hindi (हिन्दी)", "hi"),
        LanguageItem("Indonesian (Bahasa Indonesia)", "in"),
        LanguageItem("Italian (italiano)", "it"),
        LanguageItem("Japanese (日本語)", "ja"),
        LanguageItem("Korean (한국어)", "ko"),
        LanguageItem("Malay (Bahasa Melayu)", "ms"),
        LanguageItem("Persian (فارسی)", "fa"),
        LanguageItem("Portuguese (Português)", "pt"),
        LanguageItem("Russian (русский язык)", "ru"),
        LanguageItem("Spanish (español)", "es"),
        LanguageItem("Thai (ไทย)", "th"),
        LanguageItem("Turkish (Türkçe)", "tr"),
        LanguageItem("Vietnamese (Tiếng Việt)", "vi"),
        LanguageItem("Chinese (中文)", "zh"),
        LanguageItem("Greek (Ελληνικά)", "el"),
       LanguageItem("Norwegian (norsk)", "no"),
        LanguageItem("Czech (čeština)", "cs")
    )
    /**
     * The eight tips are resolved once when the object is built, so they keep the locale that was
     * active at that moment.
     */
    private val tips = listOf(LabelItem(application.getString(R.string.tip_1)), LabelItem(application.getString(R.string.tip_2)), LabelItem(application.getString(R.string.tip_3)), LabelItem(application.getString(R.string.tip_4)), LabelItem(application.getString(R.string.tip_5)), LabelItem(application.getString(R.string.tip_6)), LabelItem(application.getString(R.string.tip_7)), LabelItem(application.getString(R.string.tip_8)))

    fun setAppLockEnabled(enable: Boolean) {
        repository.setAppLockEnabled(enable)
    }


    val blockedApps get() = repository.getBlockedApps()
    val appEntries get() = repository.getAppEntries()
    var isSelectionMode = false
    var filterState: Job? = null
    fun getLanguage() = repository.getLanguage()

    /**
     * Builds a new list on every access; each entry holds a flag drawable, the English name, the
     * language code and the native name, with English using an empty native name. The order
     * matches the languages list above.
     */
    val languageItems get() = listOf(
        LanguageData(R.drawable.english, "English", "en", ""),
        LanguageData(R.drawable.arabic, "Arabic", "ar", "العربية"),
        LanguageData(R.drawable.danish, "Danish", "da", "dansk"),
        LanguageData(R.drawable.dutch, "Dutch", "nl", "nederlands"),
        LanguageData(R.drawable.french, "French", "fr", "français"),
        LanguageData(R.drawable.german, "German", "de", "Deutsch"),
        LanguageData(R.drawable.hindi, "Hindi", "hi", "हिन्दी"),
        LanguageData(R.drawable.indonesion, "Indonesian", "in", "Bahasa Indonesia"),
        LanguageData(R.drawable.italian, "Italian", "it", "italiano"),
        LanguageData(R.drawable.japanese, "Japanese", "ja", "日本語"),
        LanguageData(R.drawable.korena, "Korean", "ko", "한국어"),
        LanguageData(R.drawable.malay, "Malay", "ms", "Bahasa Melayu"),
        LanguageData(R.drawable.persian, "Persian", "fa", "فارسی"),
        LanguageData(R.drawable.porteguse, "Portuguese", "pt", "Português"),
        LanguageData(R.drawable.russian, "Russian", "ru", "русский язык"),
        LanguageData(R.drawable.spanish, "Spanish", "es", "español"),
        LanguageData(R.drawable.thai, "Thai", "th", "ไทย"),
        LanguageData(R.drawable.turkish, "Turkish", "tr", "Türkçe"),
        LanguageData(R.drawable.vietnamese, "Vietnamese", "vi", "Tiếng Việt"),
        LanguageData(R.drawable.chines, "Chinese", "zh", "中文"),
        LanguageData(R.drawable.greek, "Greek", "el", "Ελληνικά"),
        LanguageData(R.drawable.norsk, "Norwegian", "no", "norsk"),
        LanguageData(R.drawable.cs, "Czech", "cs", "čeština")

    )

      fun setLanguage(newState: String) {
          repository.setLanguage(newState)
    }



     /**
      * Mode 2 sorts the app list and installed apps by trimmed, lowercased name in ascending
      * order, and mode 3 sorts them in descending order; either mode then sorts locked apps by
      * sortPriority with the name as tie-break. Any other mode leaves those two lists alone and
      * sorts locked apps by priority only. Keys compare case-insensitively: " Zoom", "alarm" and
      * "Maps" become "zoom", "alarm" and "maps", so ascending order gives alarm, Maps, Zoom. A
      * null appName sorts first when ascending and last when descending.
      */
     fun sortApps(mode: Int) {

         if (mode == 2) {
             repository.setAppList(
                 repository.getAppList().toList().sortedWith(
                     compareBy (
                         { it.appName?.trim()?.lowercase() }

                     )
                 ).toCollection(ArrayList())
             )
             repository.setInstalledApps(
                 repository.getInstalledApps().toList().sortedWith(
                     compareBy { it.appName?.trim()?.lowercase() }
                 ).toCollection(ArrayList())
             )
         }
         if (mode == 3) {

             repository.setAppList(repository.getAppList().sortedWith(
                 compareByDescending<AppNameIcon> { it.appName?.trim()?.lowercase() }
             ).toCollection(ArrayList()))
             repository.setInstalledApps(repository.getInstalledApps().toList().sortedWith(
                 compareByDescending<AppNameIcon> { it.appName?.trim()?.lowercase() }
             ).toCollection(ArrayList()))

         }
         if(mode==3 || mode==2){

             // Define the primary comparator (priority ascending)
             val byPriority = compareBy<AppNameIcon> { it.sortPriority }

             // Chain the app name: ascending for mode 2, descending for mode 3
             val combinedComparator = if (mode == 2) {
                 byPriority.thenBy { it.appName?.trim()?.lowercase() }
             } else {
                 byPriority.thenByDescending { it.appName?.trim()?.lowercase() }
             }

             // Apply sorting
             val sortedApps = repository.getLockedApps().toList().sortedWith(combinedComparator)

             // Update state
             repository.setLockedApps(ArrayList(sortedApps))

             // Returning here stops the locked list from being sorted a second time, by priority
             // alone.
             return
         }

        // Any other mode sorts by priority only
        val preComparator = compareBy<AppNameIcon> { it.sortPriority }

        // sortedWith is stable, so apps with equal priority keep their current order; priorities
        // [2, 1, 2] become [1, 2, 2], and the two 2s keep their earlier order.
        val sortedApps = repository.getLockedApps().toList().sortedWith(preComparator)

        // The sorted copy is wrapped in a new ArrayList and stored; the old list object is not
        // changed.
        repository.setLockedApps(ArrayList(sortedApps))

    }




    // ----- methods -----
    suspend fun updateAppState(s:Int) {
        repository.updateAppState(s)
    }


    suspend fun insertIntruderRecord(inte:IntruderRecord) {
        repository.insertIntruderRecord(inte)
    }
    fun addLockedApp(lockedApp: LockedApp) {
        repository.addLockedApp(lockedApp)
    }

    fun incrementCounter() {
        // Reads and then writes back through the repository, so a stored 4 becomes 5.
        repository.setCounter(repository.getCounter() + 1)
    }


    suspend fun insertLockedImage(inte: FileRecord) {
        repository.insertLockedImage(inte)
    }

    suspend fun insertLockedVideo(inte: FileRecordInfo) {
        repository.insertLockedVideo(inte)
    }

     suspend fun deleteAllIntruderRecords() {
         repository.deleteAllIntruderRecords()
    }

     suspend fun deleteLockedImage(id: Long) {
        repository.deleteLockedImage(id)
    }

     suspend fun deleteLockedVideo(id: Long) {
        repository.deleteLockedVideo(id)
    }

     suspend fun deleteIntruderRecord(id: Int) {
        repository.deleteIntruderRecord(id)
    }


    fun onPackageRemoved(lockedApp: LockedApp) {
        // Logs the package name before the repository removes the matching locked app.
        Log.d("ACTION_PACKAGE_REMOVED", "datalayer  ${lockedApp.packageName}  ")
        repository.removeLockedApp(lockedApp)
    }

    /**
     * Scans repository.getAppList() rather than the locked-apps list, and fetches that list again
     * on each step. It returns true at the first entry whose packageName equals the argument; a
     * null argument matches only an entry whose packageName is also null.
     */
    fun isPackageLocked(packageName: String?): Boolean {
        var isLocked = false
        for (index in 0 until repository.getAppList().size) {
            if (repository.getAppList()[index].packageName == packageName) {
                isLocked = true
                break
            }
        }
        Prefs.log("flow 3 $isLocked", 2)
        return isLocked
    }
    /**
     * Groups images by the name of their parent folder: "/storage/emulated/0/DCIM/Camera/a.jpg"
     * drops the file name and then keeps "Camera". Folders that share a name under different
     * parents merge into one group. groupBy keeps first-seen order, and fetchImages loads the
     * newest images first, so folders appear in order of their newest image. A path with no "/"
     * becomes its own key.
     */
    fun getImageFolders(): ArrayList<PhotoDirectoryModel> = images.groupBy { it.path.substringBeforeLast("/").substringAfterLast("/") }
        .map { PhotoDirectoryModel(it.key, it.value) }.toCollection(ArrayList())
    /**
     * Uses the same parent-folder grouping as getImageFolders, applied to the videos list.
     */
    fun getVideoFolders(): ArrayList<VideoDirectoryModel> = videos.groupBy { it.path.substringBeforeLast("/").substringAfterLast("/") }
        .map { VideoDirectoryModel(it.key, it.value) }.toCollection(ArrayList())

    /**
     * Looks up the installed app by package name and, if it is found, stores its package, icon and
     * name in Prefs. The method returns false when the installed list is empty or has no match. If
     * a Prefs call throws after the match, the method still returns true.
     */
    fun cacheAppDetails(packName: String?): Boolean {
        var found = false
        try {
            if (repository.getInstalledApps().isNotEmpty()){
                val app = repository.getInstalledApps().find { it.packageName == packName }
                if (app != null) {
                    found = true
                    Prefs.setSettingsPackage(app.packageName)
                    Prefs.setAppIconDrawable(app.appIcon)
                    Prefs.setAppName(app.appName)
                }
            }
        } catch (e: Exception) {
            // Errors are ignored; the result found so far is returned
        }
        return found
    }
    /**
     * Runs on the IO dispatcher, clears images and queries external images with newest DATE_ADDED
     * first. Each row gets a content URI made by appending its _ID to EXTERNAL_CONTENT_URI. A null
     * cursor still leads to action being called, with an empty list.
     */
    suspend fun fetchImages(context: Context,action: () -> Unit): Int{
        return withContext(Dispatchers.IO){
            try {
                fetchStartTime = System.currentTimeMillis()
               images.clear()
                val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED
                )
                // The query runs with no selection, so every external image row is returned.
                val query = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null,
                    ("${MediaStore.Images.Media.DATE_ADDED} DESC"))
                query?.use { cursor->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // which the catch below logs; action is then skipped.
                    val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val path = cursor.getString(dataColumn)
                        val displayName = cursor.getString(nameColumn)
                        val dateAdded = cursor.getLong(dateColumn)
                        val itm=ImageInfo(id,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id.toString())
                            .build().toString(),
                            path ?: "", displayName ?: "", Date(dateAdded * 1000), false)
                        images.add(itm)

                    }
                }

                // action runs only after the cursor is fully read, so callers can read images from
                // it.
                action.invoke()
                fetchEndTime = System.currentTimeMillis()
                val timeTaken = fetchEndTime - fetchStartTime
                Log.d("ImageFetcher", "fetch time = ${TimeUtils.formatDuration(timeTaken)} millis = $timeTaken")
            } catch (e: SecurityException) {
                Log.d("imageList","exception : "+e)
            } catch (e: IllegalArgumentException) {
                Log.d("imageList","exception : "+e)
            }
        }
    }
    /**
     * Does the same for videos as fetchImages does for images: it clears the list, queries newest
     * first, builds the URIs, converts seconds to ms and then calls action. It logs under the same
     * tags as the image fetch.
     */
    suspend fun fetchVideos(context: Context,action: () -> Unit) : Int{
        return withContext(Dispatchers.IO){
            try {
                fetchStartTime = System.currentTimeMillis()
                videos.clear()
                val projection = arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_ADDED
                )
                val query = context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null,
                    ("${MediaStore.Video.Media.DATE_ADDED} DESC"))
                query?.use { cursor->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                    val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val path = cursor.getString(dataColumn)
                        val displayName = cursor.getString(nameColumn)
                        val dateAdded = cursor.getLong(dateColumn)
                        val itm= VideoInfo(id,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id.toString())
                    .build().toString(),
                            path ?: "", displayName ?: "",Date(dateAdded * 1000), false)
                        videos.add(itm)
                    }
                }

                action.invoke()
                fetchEndTime = System.currentTimeMillis()
                val timeTaken = fetchEndTime - fetchStartTime
                Log.d("ImageFetcher", "fetch time = ${TimeUtils.formatDuration(timeTaken)} millis = $timeTaken")
            } catch (e: SecurityException) {
                Log.d("imageList","exception : "+e)
            } catch (e: IllegalArgumentException) {
                Log.d("imageList","exception : "+e)
            }
        }
    }


        /**
         * Calls getLockedAppRecords twice, so appCount and the returned list come from two
         * separate reads.
         */
        suspend fun refreshLockedAppCount(): List<FileRecord> {
            appCount =repository.getLockedAppRecords().size
            return repository.getLockedAppRecords()
        }
    suspend fun refreshMediaCount(): List<FileRecordInfo> {
        // Like refreshLockedAppCount, this reads the repository twice: once for the count and once
        // for the returned list.
        mediaCount = repository.getMediaRecords().size
        return repository.getMediaRecords()
    }


    /**
     * setNativeAdCallback replaces any earlier callback; only one is kept.
     */
    var adCallback: ((NativeAd?) -> Unit)? = null
    fun setNativeAdCallback(callback: (NativeAd?) -> Unit) { adCallback = callback }



}

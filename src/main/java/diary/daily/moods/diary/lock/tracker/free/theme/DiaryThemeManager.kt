/*
 * Seeds and syncs the stored diary theme list. initCurrent runs in a GlobalScope coroutine, so
 * callers return at once. It inserts DEFAULT, merges the JSON list that remote config holds under
 * "diary_theme_list" into the saved themes, and writes the result back. liveList exposes the DAO
 * query to observers, and updateTheme saves one edited theme in the same fire-and-forget way.
 */
package diary.daily.moods.diary.lock.tracker.free.theme

import android.content.Context
import androidx.lifecycle.LiveData
import app.remoteconfig.RemoteConfigManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryThemeInfo
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryThemeList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DiaryThemeManager {
    val DEFAULT = DiaryThemeInfo("")


    val liveList: LiveData<List<DiaryThemeInfo>> = AppDataBase.getInstance().themeDao().getAllThemes()

    fun initCurrent(context: Context) {
        GlobalScope.launch {
            val dao = AppDataBase.getInstance().themeDao()
            dao.insertTheme(DEFAULT)
            val list = dao.loadThemes().toMutableList()

            // RemoteConfigManager.instance must already be set, and a String default must be
            // registered under this key, before initCurrent runs; otherwise the !! or the cast
            // throws inside the coroutine.
            val remoteConfig = RemoteConfigManager.instance!!
            val json = remoteConfig.getString(
                "diary_theme_list",
                remoteConfig.values["diary_theme_list"] as String
            )
            // The result is nullable because Gson can leave list null. A parse failure is reported
            // to Crashlytics and treated as an empty list, so nothing is saved.
            val remoteThemes: List<DiaryThemeInfo>? = if (json.isEmpty()) {
                emptyList()
            } else {
                try {
                    Gson().fromJson(json, DiaryThemeList::class.java).list
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("getThemeList " + e.message))
                    emptyList()
                }
            }
            // Merge the remote themes into the stored ones: known names get their display data updated,
            // unknown ones are appended.
            if (!remoteThemes.isNullOrEmpty()) {
                val newList = mutableListOf<DiaryThemeInfo>()
                for (item in remoteThemes) {
                    var found = false
                    for (l in list) {
                        if (l.name == item.name) {
                            l.copyDisplay(item)
                            found = true
                            break
                        }
                    }
                    // Only the stored names are searched, so two remote entries that share a new
                    // name are both appended. For example, stored [a, b] and remote [b, c] are
                    // saved as [a, b, c].
                    if (!found) {
                        newList.add(item)
                    }
                }
                list.addAll(newList)
                dao.saveThemes(list)
            }
        }
    }

    fun updateTheme(theme: DiaryThemeInfo) {
        GlobalScope.launch {
            val dao = AppDataBase.getInstance().themeDao()
            dao.insertTheme(theme)
        }
    }
}

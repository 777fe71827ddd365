/*
 * Keeps the selected app theme in current and syncs the stored theme list with remote config.
 * initCurrent runs in a GlobalScope coroutine and inserts DEFAULT. It then merges the "theme_list"
 * JSON into the saved themes the same way the diary theme list is merged. Finally it restores
 * current by matching the theme name saved in the "ad_mediation_prefs" preferences. setCurrent
 * changes current at once and persists the name, using PrefsHelper below Android O and the
 * context's SharedPreferences from O on. Until that restore finds a match, current reads DEFAULT.
 */
package diary.daily.moods.diary.lock.tracker.free.theme

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import prefs.PrefsHelper
import app.remoteconfig.RemoteConfigManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo
import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ThemeManager {
    /**
     * current starts as this value, and it is inserted again on each initCurrent call before the
     * list is loaded.
     */
    private val DEFAULT = ThemeInfo(
        "theme1",
        "file:///android_asset/theme_bg/theme1.webp",
        "file:///android_asset/theme_bg/theme1_small.webp",
        "#FFC8CE",
        "#C0EAFF",
        "#1B1B1B",
        "#FF7283",
        false
    )

    /**
     * This field is written both by the initCurrent coroutine and by setCurrent on the caller's
     * thread. If the coroutine reads the saved name before a setCurrent call persists a new one,
     * the restore can replace the newly chosen theme.
     */
    var current = DEFAULT
        private set

    val liveList: LiveData<List<ThemeInfo>> = AppDataBase.getInstance().templateDao().getAllThemes()

    fun initCurrent(context: Context) {
        GlobalScope.launch {
            val dao = AppDataBase.getInstance().templateDao()
            dao.insertTheme(DEFAULT)
            val list = dao.loadThemes().toMutableList()
            // Same preconditions as the diary list: instance must exist and a String default must
            // be registered under "theme_list", or the !! or the cast throws in the coroutine.
            val remoteConfig = RemoteConfigManager.instance!!
            val json = remoteConfig.getString(
                "theme_list",
                remoteConfig.values["theme_list"] as String
            )
            // An empty string, a null list from Gson, or a parse error (reported to Crashlytics)
            // each skip the merge and leave the stored list unsaved.
            val remoteThemes: List<ThemeInfo>? = if (json.isEmpty()) {
                emptyList()
            } else {
                try {
                    Gson().fromJson(json, ThemeList::class.java).list
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(RuntimeException("getThemeList " + e.message))
                    emptyList()
                }
            }
            // Merge the remote themes into the stored ones: known names get their display data updated,
            // unknown ones are appended.
            if (!remoteThemes.isNullOrEmpty()) {
                val newList = mutableListOf<ThemeInfo>()
                for (item in remoteThemes) {
                    var found = false
                    for (l in list) {
                        if (l.name == item.name) {
                            l.copyDisplay(item)
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        newList.add(item)
                    }
                }
                list.addAll(newList)

                dao.saveThemes(list)
            }

            // The match runs against the merged list, so current becomes the loaded object,
            // including any display data copied from remote. For example, a saved "theme1" selects
            // the stored default entry. A missing or empty name leaves current as DEFAULT.
            val sharePref =
                context.applicationContext.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)
            val name = sharePref.getString("PREF_KEY_THEME_NAME", "")
            if (!name.isNullOrEmpty()) {
                for (item in list) {
                    if (item.name == name) {
                        current = item
                        return@launch
                    }
                }

                // The saved theme no longer exists, so forget its name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    PrefsHelper.putString(
                        PrefsHelper.getPreferences("ad_mediation_prefs"),
                        "PREF_KEY_THEME_NAME",
                        ""
                    )
                } else {
                    val clearPref = context.applicationContext
                        .getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)
                    clearPref.edit().putString("PREF_KEY_THEME_NAME", "").apply()
                }
            }
        }
    }

    /**
     * Only the name is persisted, so on a later start initCurrent can bring this theme back only
     * if a stored entry with the same name exists.
     */
    fun setCurrent(context: Context, theme: ThemeInfo) {
        current = theme
        val name = theme.name

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PrefsHelper.putString(
                PrefsHelper.getPreferences("ad_mediation_prefs"),
                "PREF_KEY_THEME_NAME",
                name
            )
        } else {
            with(context.applicationContext) {
                val sharePref =
                    getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)
                sharePref.edit().putString("PREF_KEY_THEME_NAME", name).apply()
            }
        }
    }

    /**
     * Writes one theme in the background and does not change current.
     */
    fun updateTheme(theme: ThemeInfo) {
        GlobalScope.launch {
            val dao = AppDataBase.getInstance().templateDao()
            dao.insertTheme(theme)
        }
    }
}

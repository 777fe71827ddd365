package diary.daily.moods.diary.lock.tracker.free

import android.app.Application
import app.remoteconfig.RemoteConfigManager
import diary.daily.moods.diary.lock.tracker.free.theme.DiaryThemeManager
import diary.daily.moods.diary.lock.tracker.free.theme.ThemeManager

/**
 * Sets instance first, since RemoteConfigManager and AppDataBase read it, then merges the theme
 * lists in the background.
 */
class DiaryApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        RemoteConfigManager.instance = RemoteConfigManager()
        ThemeManager.initCurrent(this)
        DiaryThemeManager.initCurrent(this)
    }

    companion object {
        var instance: DiaryApplication? = null
    }
}

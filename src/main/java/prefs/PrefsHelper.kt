/*
 * Opens named private preference files through the application instance and writes single boolean
 * or string values, each write in its own edit.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import diary.daily.moods.diary.lock.tracker.free.DiaryApplication

/**
 * Writes to the application's shared preferences, used below API 26.
 */
object PrefsHelper {
    @JvmStatic
    fun getPreferences(name: String): SharedPreferences {
        // The !! throws if DiaryApplication.instance has not been set yet.
        return DiaryApplication.instance!!.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        // apply changes the in-memory values at once and writes to disk in the background,
        // reporting no failure.
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putString(preferences: SharedPreferences, key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}

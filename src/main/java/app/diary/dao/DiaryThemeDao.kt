/*
 * Declares DiaryThemeInfo storage: a suspend single insert returning a Long, a LiveData of all
 * themes, and suspend bulk load and save.
 */
package app.diary.dao

import androidx.lifecycle.LiveData

import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryThemeInfo

interface DiaryThemeDao {

    suspend fun insertTheme(theme: DiaryThemeInfo): Long

    fun getAllThemes(): LiveData<List<DiaryThemeInfo>>

    suspend fun loadThemes(): List<DiaryThemeInfo>

    suspend fun saveThemes(themes: List<DiaryThemeInfo>)
}

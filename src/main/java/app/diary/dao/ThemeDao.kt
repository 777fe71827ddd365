/*
 * Declares the same theme storage operations for ThemeInfo: a suspend insert returning a Long, a
 * LiveData of all themes, and suspend list load and save.
 */
package app.diary.dao

import androidx.lifecycle.LiveData

import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo

interface ThemeDao {

    suspend fun insertTheme(theme: ThemeInfo): Long

    fun getAllThemes(): LiveData<List<ThemeInfo>>

    suspend fun loadThemes(): List<ThemeInfo>

    suspend fun saveThemes(themes: List<ThemeInfo>)
}

/*
 * Declares diary entry storage: suspend insert (returning a Long) and delete-by-id, plus LiveData
 * queries for ids by year or overall, and for entries by keyword, favorite flag or time range.
 */
package app.diary.dao

import androidx.lifecycle.LiveData

import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity

interface DiaryDao {

    suspend fun insertEntry(entry: DiaryEntity): Long


    suspend fun deleteEntry(entryId: Long)

    fun getEntryIdsByYear(year: Int): LiveData<List<Long>>

    fun getAllEntryIds(): LiveData<List<Long>>


    fun getEntriesByKeyword(keyword: String): LiveData<List<DiaryEntity>>


    fun getEntriesByFavorite(isFavorite: Boolean): LiveData<List<DiaryEntity>>


    fun getEntriesBetween(startTime: Long, endTime: Long): LiveData<List<DiaryEntity>>
}

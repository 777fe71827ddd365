package diary.daily.moods.diary.lock.tracker.free.db

import androidx.room.TypeConverter

/**
 * Reads DiaryEntity.pics back from the stored text, where the names are joined by "|".
 */
class DiaryConverters {
    /**
     * An empty text gives an empty list.
     */
    @TypeConverter
    fun toList(value: String?): List<String> = if (value.isNullOrEmpty()) emptyList() else value.split("|")
}

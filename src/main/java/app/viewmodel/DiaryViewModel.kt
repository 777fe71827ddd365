package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity

/**
 * The diary editor's model.
 */
class DiaryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Inserts the entry, or replaces the stored one with the same id.
     */
    suspend fun saveEntity(entity: DiaryEntity) {
        AppDataBase.getInstance().diaryDao().insertEntry(entity)
    }
}

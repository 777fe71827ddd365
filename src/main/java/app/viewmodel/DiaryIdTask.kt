package app.viewmodel

import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block that deletes the entry with this id.
 */
class DiaryIdTask(private val id: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDataBase.getInstance().diaryDao().deleteEntry(id)
    }
}

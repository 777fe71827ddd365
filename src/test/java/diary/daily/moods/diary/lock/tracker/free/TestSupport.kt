package diary.daily.moods.diary.lock.tracker.free

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the posted work and the next frame's layout. */
fun settle(millis: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Settles the main looper until [check] holds; fails after 10 s. */
fun waitUntil(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!check()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
        settle()
    }
}

/** The database outlives a test: each screen test starts with no entries. */
fun clearDiary() = AppDataBase.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM diary")

fun insert(vararg entries: DiaryEntity) = runBlocking {
    for (entry in entries) AppDataBase.getInstance().diaryDao().insertEntry(entry)
}

/** Scrolls the row into view and taps it. */
fun tapItem(list: RecyclerView, position: Int) {
    list.scrollToPosition(position)
    waitUntil { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    settle()
}

package app.ui.listeners

import com.haibin.calendarview.CalendarView
import diary.daily.moods.diary.lock.tracker.free.CalendarActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.LinkedHashMap

class SchemeDateUpdater(private val dates: List<Long>, private val activity: CalendarActivity) {

    /**
     * The map is built on the caller's dispatcher; only the hand-off to the calendar runs on Main.
     */
    suspend fun updateSchemeDates() {
        val map: MutableMap<String, z5.a_2> = LinkedHashMap()
        for (timestamp in dates) {
            val scheme = z5.a_2()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            scheme.d = calendar.get(
                Calendar.YEAR
            )
            // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3.
            scheme.e = calendar.get(
                Calendar.MONTH
            ) + 1
            scheme.f = calendar.get(
                Calendar.DAY_OF_MONTH
            )
            scheme.j = "Diary"
            // Entries with matching toString() replace each other, and the later timestamp wins.
            val id = scheme.toString()
            map[id] = scheme
        }
        withContext(Dispatchers.Main) {
            (activity.binding.calendarView as CalendarView).setSchemeDate(map)
        }
    }
}

/*
 * Turns timestamps into calendar marks labelled "Diary" and hands them to the activity's calendar
 * view. Because it is a suspend function of a scope, it can be passed directly as the block of a
 * coroutine builder such as launch.
 */
package app.ui.listeners

import dates.CalendarDate
import diary.daily.moods.diary.lock.tracker.free.CalendarActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.LinkedHashMap

class SchemeDateUpdater(private val dates: List<Long>, private val activity: CalendarActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        updateSchemeDates()
    }


    suspend fun updateSchemeDates() {
        val map: MutableMap<String, CalendarDate> = LinkedHashMap()
        for (timestamp in dates) {
            val scheme = CalendarDate()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            scheme.year = calendar.get(
                Calendar.YEAR
            )
            // Calendar.MONTH counts from 0, so a March timestamp gives 2 here and 3 after the +1;
            // all fields come from the default time zone.
            scheme.month = calendar.get(
                Calendar.MONTH
            ) + 1
            scheme.day = calendar.get(
                Calendar.DAY_OF_MONTH
            )
            scheme.scheme = "Diary"
            val id = scheme.toString()
            // Keys are the mark's toString, so an equal key replaces the earlier mark but keeps
            // that key's first position in the LinkedHashMap.
            map[id] = scheme
        }
        // Views must be changed on the main thread, so the finished map is applied there whatever
        // dispatcher built it.
        withContext(Dispatchers.Main) {
            activity.binding.calendarView.setSchemeDate(map)
        }
    }
}

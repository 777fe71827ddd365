/*
 * Drives CalendarActivity under Robolectric against a diary cleared before each test. Entries are
 * inserted for today and for another day of the current month, the screen is started, and the
 * tests check which dates carry a scheme entry, which entries the list shows for the picked date,
 * and what the today, add, year and back controls do. All dates come from the device clock when
 * the class is created, so every test stays inside the current month. A day is picked by sending
 * real touch events to its computed cell position, not by calling the selection code directly.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.haibin.calendarview.a_2
import dates.CalendarDate
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {
    /**
     * Calendar months are 0-based, so 1 is added: 5 March 2024 becomes CalendarDate(2024, 3, 5),
     * which makes CalendarDate months 1-based.
     */
    private val now = Calendar.getInstance()
    private val today = CalendarDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
    // another day of this month
    private val otherDay = CalendarDate(today.year, today.month, if (today.day == 1) 2 else 1)

    /**
     * clear() zeroes every field first, so minutes, seconds and milliseconds are 0 and two calls
     * for the same date and hour return equal millis; the month is turned back to 0-based, e.g.
     * CalendarDate(2024, 3, 1) at hour 9 gives 1 March 09:00:00.000 local time.
     */
    private fun time(date: CalendarDate, hour: Int) = Calendar.getInstance().apply {
        clear()
        set(date.year, date.month - 1, date.day, hour, 0)
    }.timeInMillis

    @Before
    fun emptyDiary() {
        clearDiary()
    }

    /**
     * Returns only after dayEntries holds a value, so later checks on the adapter and scheme dates
     * run against loaded data.
     */
    private fun start(): CalendarActivity {
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        waitUntil { activity.dayEntries?.value != null }
        return activity
    }

    /**
     * Looks a date up in schemeDates by its toString() form.
     */
    private fun key(activity: CalendarActivity, date: CalendarDate) = activity.binding.calendarView.d.schemeDates.containsKey(date.toString())

    // taps the day's cell in the month page on screen
    private fun tap(activity: CalendarActivity, date: CalendarDate) {
        // The page with the pager's current item as its tag is the month page on screen.
        val pager = activity.binding.calendarView.e
        val page = pager.findViewWithTag<a_2>(pager.currentItem)
        val index = page.h(date)
        // Column is index % 7 and row is index / 7, and the row count is cells.size / 7; the touch
        // lands at the cell's centre. Example: index 10 on a 700 x 600 page with 42 cells gives
        // column 3, x = 3.5 * 100 = 350, row 1, y = 1.5 * 100 = 150.
        val x = (index % 7 + 0.5f) * page.width / 7
        val y = (index / 7 + 0.5f) * page.height / (page.cells.size / 7)
        // DOWN then UP at the same point forms one complete tap on the page.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
    }

    @Test
    fun marksDaysWithEntriesAndListsThePickedDay() {
        // Three entries on two distinct days, so exactly two scheme dates are expected, and the
        // initial list holds only today's entry.
        insert(DiaryEntity(time(today, 10), "Today"), DiaryEntity(time(otherDay, 9), "Morning"), DiaryEntity(time(otherDay, 20), "Evening"))
        val activity = start()
        waitUntil { key(activity, today) && key(activity, otherDay) }
        assertEquals(2, activity.binding.calendarView.d.schemeDates.size)
        assertEquals(listOf("Today"), activity.adapter.items.map { it.title })

        tap(activity, otherDay)
        waitUntil { activity.adapter.items.size == 2 }
        assertEquals(otherDay, activity.selectedDate)
        // Within a day the later entry comes first: 20:00 "Evening" before 09:00 "Morning".
        assertEquals(listOf("Evening", "Morning"), activity.adapter.items.map { it.title })

        // Position 1 is "Morning"; the editor receives that same entity as EXTRA_DATA.
        tapItem(activity.binding.list, 1)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DiaryActivity::class.java.name, intent.component!!.className)
        assertEquals(activity.adapter.getItem(1), intent.getSerializableExtra("EXTRA_DATA"))
    }

    @Test
    fun todayJumpsBackAfterAnotherDayWasPicked() {
        val activity = start()
        tap(activity, otherDay)
        assertEquals(otherDay, activity.selectedDate)

        // The today button resets both selectedDate and the calendar's own selection in d.F0.
        activity.binding.today.performClick()
        assertEquals(today, activity.selectedDate)
        assertEquals(today, activity.binding.calendarView.d.F0)
    }

    @Test
    fun addOpensTheEditorOnTheSelectedDay() {
        val activity = start()
        tap(activity, otherDay)
        activity.binding.addButton.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DiaryActivity::class.java.name, intent.component!!.className)
        // EXTRA_NEW_ID carries epoch millis whose local date must be the picked day.
        val picked = Calendar.getInstance().apply { timeInMillis = intent.getLongExtra("EXTRA_NEW_ID", 0L) }
        assertEquals(otherDay, CalendarDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DAY_OF_MONTH)))
        // a second tap is ignored until the button comes back
        assertFalse(activity.binding.addButton.isClickable)
        // The add button becomes clickable again within 250 ms of virtual time.
        settle(250)
        assertTrue(activity.binding.addButton.isClickable)
    }

    @Test
    fun yearToggleShowsTheYearViewAndASecondTapReturns() {
        val activity = start()
        val calendarView = activity.binding.calendarView
        activity.binding.yearText.performClick()
        settle(300)
        assertEquals(View.VISIBLE, calendarView.h.visibility)
        // The year pager's position is today's year minus d.d0.
        assertEquals(today.year - calendarView.d.d0, calendarView.h.currentItem)
        assertEquals(today.year.toString(), activity.binding.yearText.text.toString())

        activity.binding.yearText.performClick()
        assertEquals(View.GONE, calendarView.h.visibility)
        assertEquals(View.VISIBLE, calendarView.e.visibility)
        // Closing the year view brings the month pager back to the page of today.
        assertEquals(calendarView.d.monthPosition(today), calendarView.e.currentItem)
    }

    @Test
    fun backClosesTheScreen() {
        val activity = start()
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Checks MainActivity's diary list: entries grouped under month headers newest first, the guide
 * when there are no entries, each row's fields and icons, the sort and view-mode toggles, and the
 * buttons that start other screens. The fixtures are three entries at noon in 2024. List items of
 * type 0 are entries and are identified by id; other items are headers and are identified by a
 * title such as "2024-Feb". JUnit builds a new instance for each test, so changing a fixture
 * affects only that test.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import diary.daily.moods.secret.diary.lock.tracker.free.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class MainActivityTest {
    private val jan10 = DiaryEntity(time(Calendar.JANUARY, 10), "Skating", "Ice was thin", mood = 1, weather = 3)
    private val jan15 = DiaryEntity(time(Calendar.JANUARY, 15), "Snow day", "", mood = 4, weather = 2)
    private val feb20 = DiaryEntity(time(Calendar.FEBRUARY, 20), "Spring soon", "Birds back", mood = 2, weather = 0)

    /**
     * Months are 0-based Calendar constants: (JANUARY, 10) is 10 January 2024, 12:00 local time.
     */
    private fun time(month: Int, day: Int) = GregorianCalendar(2024, month, day, 12, 0).timeInMillis

    @Before
    fun emptyDiary() {
        clearDiary()
    }

    /**
     * itemCount includes header rows: three entries in two months give 5.
     */
    private fun start(itemCount: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.liveData?.value != null && activity.binding.list.childCount == itemCount }
        return activity
    }

    /**
     * The !! fails if the row at that position has no laid-out holder.
     */
    private fun row(activity: MainActivity, position: Int): View =
        activity.binding.list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun icon(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    private fun ids(activity: MainActivity) = activity.adapter.items.map { if (it.type == 0) it.id else it.title }

    @Test
    fun listShowsMonthHeadersAndRowsOrTheGuideWhenEmpty() {
        val empty = start(0)
        assertEquals(View.VISIBLE, empty.binding.guide.visibility)
        assertEquals(View.VISIBLE, empty.binding.guideAnim.visibility)

        insert(jan10, jan15, feb20)
        val activity = start(5)
        assertEquals(View.GONE, activity.binding.guide.visibility)
        assertEquals(View.GONE, activity.binding.guideAnim.visibility)
        // Months run newest first and entries newest first within each month: Feb 20, then Jan 15
        // before Jan 10.
        assertEquals(listOf("2024-Feb", feb20.id, "2024-Jan", jan15.id, jan10.id), ids(activity))
        assertEquals("2024-Feb", text(row(activity, 0), R.id.title))
        assertEquals("2024-Jan", text(row(activity, 2), R.id.title))

        val feb = row(activity, 1)
        assertEquals(listOf("20", "Feb", "Spring soon", "Birds back"),
            listOf(text(feb, R.id.day), text(feb, R.id.month), text(feb, R.id.title), text(feb, R.id.summary)))
        // Icons are one above the stored value: mood 2 shows ic_mood3, weather 0 shows
        // ic_weather1.
        assertEquals(R.drawable.ic_mood3, icon(feb, R.id.mood))
        assertEquals(R.drawable.ic_weather1, icon(feb, R.id.weather))
        val snow = row(activity, 3)
        assertEquals(listOf("15", "Jan", "Snow day"), listOf(text(snow, R.id.day), text(snow, R.id.month), text(snow, R.id.title)))
        assertEquals(R.drawable.ic_mood5, icon(snow, R.id.mood))
        assertEquals(R.drawable.ic_weather3, icon(snow, R.id.weather))
        // an empty summary takes no room
        assertEquals(View.GONE, snow.findViewById<View>(R.id.summary).visibility)
        assertEquals(R.drawable.ic_mood2, icon(row(activity, 4), R.id.mood))
    }

    @Test
    fun sortToggleReversesAndViewToggleHidesPictures() {
        // One picture on jan10, so its row fills only the first of four slots.
        jan10.pics = listOf("android.resource://diary.daily.moods.secret.diary.lock.tracker.free/drawable/img_none")
        insert(jan10, feb20)
        val activity = start(4)
        assertEquals(listOf("2024-Feb", feb20.id, "2024-Jan", jan10.id), ids(activity))

        // The toggle clears sortDesc and reverses both months and entries to oldest first.
        activity.binding.toggleButton.performClick()
        // no second tap until the new order has arrived
        assertFalse(activity.binding.toggleButton.isClickable)
        waitUntil { ids(activity) == listOf("2024-Jan", jan10.id, "2024-Feb", feb20.id) }
        settle()
        assertTrue(activity.binding.toggleButton.isClickable)
        assertFalse(activity.sortDesc)

        // with pictures: a used slot shows, the unused ones keep their room, a row without any collapses
        fun slots(position: Int) = listOf(R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4)
            .map { row(activity, position).findViewById<View>(it).visibility }
        // After the reversal row 1 is jan10 with one picture and row 3 is feb20 with none.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE), slots(1))
        assertEquals(List(4) { View.GONE }, slots(3))

        // Each tap advances viewMode: 1 hides every picture slot, and 2 shows them again.
        activity.binding.viewMode.performClick()
        settle()
        assertEquals(1, activity.viewMode)
        assertEquals(List(4) { View.GONE }, slots(1))

        activity.binding.viewMode.performClick()
        settle()
        assertEquals(2, activity.viewMode)
        assertEquals(View.VISIBLE, slots(1)[0])
    }

    @Test
    fun navButtonsStartTheirScreensAndAnEntryOpensInTheEditor() {
        insert(feb20)
        val activity = start(2)
        val started = shadowOf(activity)
        val screens = listOf(
            activity.binding.add to DiaryActivity::class.java,
            activity.binding.my to MyActivity::class.java,
            activity.binding.search to SearchActivity::class.java,
            activity.binding.calendar to CalendarActivity::class.java
        )
        // nextStartedActivity consumes the recorded start, so each check sees only that button's
        // screen.
        for ((button, screen) in screens) {
            button.performClick()
            assertEquals(screen.name, started.nextStartedActivity.component!!.className)
        }

        // a month header is no entry: nothing opens
        row(activity, 0).performClick()
        // A header row starts no screen.
        assertNull(started.nextStartedActivity)

        row(activity, 1).performClick()
        val intent = started.nextStartedActivity
        assertEquals(DiaryActivity::class.java.name, intent.component!!.className)
        // The entry row passes an EXTRA_DATA entity equal to feb20.
        assertEquals(feb20, intent.getSerializableExtra("EXTRA_DATA"))
    }
}

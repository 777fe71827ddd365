/*
 * Robolectric tests of SearchActivity over three diary entries stored before each test. A query is
 * typed into searchText and sent with the keyboard's search action. The tests check the loading
 * view, the adapter's results, the empty-state views, the DiaryActivity intent a tapped row
 * starts, and that an empty or repeated query leaves the results alone.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Before
    fun threeEntries() {
        clearDiary()
        runBlocking {
            // Each text is both the title and the json's content, the part a keyword search looks
            // in; only the second holds "lake" and none holds "snow".
            for ((id, text) in listOf(1_700_000_000_000L to "rain all day", 1_700_100_000_000L to "picnic by the lake", 1_700_200_000_000L to "quiet evening")) {
                AppDataBase.getInstance().diaryDao().insertEntry(DiaryEntity(id, text, json = "{\"items\":[{\"content\":\"$text\"}]}"))
            }
        }
    }

    private fun search(activity: SearchActivity, text: String) {
        activity.binding.searchText.setText(text)
        // Sends the action the keyboard's search key would send.
        activity.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun findsTheOneEntryWithTheWordAndHidesLoading() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(activity, "lake")
        // Loading shows at once, before the results arrive.
        assertEquals(View.VISIBLE, activity.binding.loading.visibility)
        waitUntil { activity.binding.loading.visibility == View.GONE }
        assertEquals(listOf(1_700_100_000_000L), activity.adapter.items.map { it.id })
        assertEquals(View.GONE, activity.binding.nothing.visibility)
        assertEquals(View.GONE, activity.binding.ivEmpty.visibility)

        tapItem(activity.binding.list, 0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DiaryActivity::class.java.name, intent.component!!.className)
        // The extra is the tapped row's entry itself, compared with equals.
        assertEquals(activity.adapter.getItem(0), intent.getSerializableExtra("EXTRA_DATA"))
    }

    @Test
    fun noMatchShowsTheEmptyPictureAndEmptyOrRepeatedQueriesDoNothing() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(activity, "snow")
        waitUntil { activity.binding.loading.visibility == View.GONE }
        assertEquals(0, activity.adapter.itemCount)
        assertEquals(View.VISIBLE, activity.binding.nothing.visibility)
        assertEquals(View.VISIBLE, activity.binding.ivEmpty.visibility)

        val results = activity.searchResults
        for (text in listOf("", "snow")) {
            search(activity, text)
            assertEquals(View.GONE, activity.binding.loading.visibility)
            // The same list object: neither the empty query nor the one equal to the last started
            // a new search, and loading never showed.
            assertSame(results, activity.searchResults)
        }
        assertEquals(View.VISIBLE, activity.binding.nothing.visibility)
    }

    @Test
    fun backClosesTheScreen() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }
}

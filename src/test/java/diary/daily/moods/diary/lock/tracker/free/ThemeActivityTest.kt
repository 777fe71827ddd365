/*
 * Robolectric tests of ThemeActivity, a pager of the stored themes with one action button. Three
 * test themes are saved before each test and deleted after, and the current theme is set back to
 * the stored theme1, since the database file and ThemeManager outlive a test. The tests check that
 * the pager opens on the current theme and that the button reads unlock, use or in use. They check
 * that unlocking only clears a stored lock, while applying changes the current theme, the saved
 * theme name and the screen's gradient.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo
import diary.daily.moods.diary.lock.tracker.free.theme.ThemeManager
import diary.daily.moods.secret.diary.lock.tracker.free.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemeActivityTest {
    private val asset = "file:///android_asset/theme_bg/theme1_small.webp"
    /**
     * Arguments: name, large and small background (the same bundled picture), the two gradient
     * colours, two further colours and the lock flag; only this theme starts locked.
     */
    private val locked = ThemeInfo("a_locked", asset, asset, "#102030", "#405060", "#1B1B1B", "#FF7283", true)
    private val free = ThemeInfo("b_free", asset, asset, "#112233", "#445566", "#1B1B1B", "#FF7283", false)
    private val current = ThemeInfo("c_current", asset, asset, "#FFC8CE", "#C0EAFF", "#1B1B1B", "#FF7283", false)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun storeThemes() = runBlocking {
        AppDataBase.getInstance().templateDao().saveThemes(listOf(locked, free, current))
    }

    // the database file outlives the test: leave the stored themes and the current one as they were
    @After
    fun dropThemes() {
        AppDataBase.getInstance().openHelper.writableDatabase
            .execSQL("DELETE FROM theme WHERE name IN (?, ?, ?)", arrayOf(locked.name, free.name, current.name))
        ThemeManager.setCurrent(app, stored("theme1"))
    }

    /**
     * Unlike the shared waitUntil, this settles the looper once before the first check, so work
     * posted by the last click or page move has run even when the check already held.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        do {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            // runs the posted work and the next frame's layout
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        } while (!check())
    }

    private fun start(): ThemeActivity {
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        // Waits until the saved test themes have loaded into the pager and a page is selected.
        waitUntil { activity.adapter.items.any { it.name == "c_current" } && activity.selectedTheme != null }
        return activity
    }

    private fun show(activity: ThemeActivity, name: String) {
        // Jumps without scrolling, then waits until the selection has followed the page.
        activity.binding.pager.setCurrentItem(activity.adapter.items.indexOfFirst { it.name == name }, false)
        waitUntil { activity.selectedTheme?.name == name }
    }

    private fun action(activity: ThemeActivity) = activity.binding.action.text.toString()

    private fun stored(name: String) = runBlocking { AppDataBase.getInstance().templateDao().loadThemes() }.first { it.name == name }

    @Test
    fun pagerOpensOnTheCurrentTheme() {
        ThemeManager.setCurrent(app, free)
        val activity = start()
        assertEquals("b_free", activity.adapter.items[activity.binding.pager.currentItem].name)
        assertEquals("b_free", activity.selectedTheme!!.name)
        assertEquals(app.getString(R.string.theme_in_use), action(activity))
    }

    @Test
    fun actionUnlocksALockedThemeAndAppliesAnUnlockedOne() {
        ThemeManager.setCurrent(app, current)
        val activity = start()
        show(activity, "a_locked")
        // The pager's first child is the RecyclerView of its pages; the holder at the shown
        // position carries the lock icon.
        val page = (activity.binding.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(activity.position)!!
        assertEquals(View.VISIBLE, page.itemView.findViewById<View>(R.id.lock).visibility)
        assertEquals(app.getString(R.string.theme_unlock), action(activity))

        activity.binding.action.performClick()
        // Unlocking clears the stored lock but applies nothing: the current theme stays c_current
        // and the button now offers use.
        waitUntil { !stored("a_locked").isLock }
        assertEquals("c_current", ThemeManager.current.name)
        assertEquals(app.getString(R.string.theme_use), action(activity))

        show(activity, "b_free")
        activity.binding.action.performClick()
        assertEquals("b_free", ThemeManager.current.name)
        assertEquals("b_free", app.getSharedPreferences("ad_mediation_prefs", 0).getString("PREF_KEY_THEME_NAME", ""))
        val background = activity.findViewById<View>(android.R.id.content).background as GradientDrawable
        // The screen's gradient runs from b_free's first colour to its second.
        assertArrayEquals(intArrayOf(Color.parseColor("#112233"), Color.parseColor("#445566")), background.colors)
        assertEquals(app.getString(R.string.theme_in_use), action(activity))

        // the theme in use stays as it is
        activity.binding.action.performClick()
        assertEquals("b_free", ThemeManager.current.name)
        // Same drawable object: clicking the theme in use sets no new background.
        assertTrue(background === activity.findViewById<View>(android.R.id.content).background)
    }

    @Test
    fun backClosesTheScreen() {
        val activity = start()
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }
}

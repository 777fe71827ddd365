/*
 * Robolectric tests of MyActivity, each starting the screen with setup() and driving it through
 * its binding's views. They check the entry and day counts read from the diary database and that
 * two toggles store skip flags that a later DiaryActivity obeys by opening no popup. They also
 * check the intents started by the share, privacy, rate, themes and lock rows, and that back
 * finishes the screen. The database and the preference file outlive a test, so the counting test
 * clears the diary first.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.content.Intent
import android.net.Uri
import android.os.Looper
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import diary.daily.moods.secret.diary.lock.tracker.free.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class MyActivityTest {
    /**
     * The file the toggles write their skip flags to, read here directly.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ad_mediation_prefs", 0)

    private fun start() = Robolectric.buildActivity(MyActivity::class.java).setup().get()

    @Test
    fun countsEntriesAndDays() {
        clearDiary()
        val morning = GregorianCalendar(2024, 2, 5, 9, 0).timeInMillis
        runBlocking {
            // Ids are timestamps: 09:00 and 10:00 on 5 March 2024 (month 2 counts from 0) and
            // 09:00 the next day, so three entries over two days.
            for (id in listOf(morning, morning + 3_600_000L, morning + 86_400_000L)) {
                AppDataBase.getInstance().diaryDao().insertEntry(DiaryEntity(id))
            }
        }
        val activity = start()
        // The count is checked until it shows 3 while the main looper settles; the label then
        // names the 2 distinct days.
        waitUntil { activity.binding.count.text.toString() == "3" }
        assertEquals(activity.getString(R.string.keep_n_day, 2), activity.binding.label.text.toString())
    }

    @Test
    fun switchesStoreTheSkipFlagsAndANewEntrySkipsThePrompts() {
        val activity = start()
        // The weather flag is set by clicking its whole row, the mood flag by clicking the switch
        // itself; both end up true.
        activity.binding.weatherRow.performClick()
        activity.binding.secondSwitch.performClick()
        assertTrue(prefs.getBoolean("PREF_KEY_SKIP_WEATHER", false))
        assertTrue(prefs.getBoolean("PREF_KEY_SKIP_MOOD", false))

        val diary = Robolectric.buildActivity(DiaryActivity::class.java).setup().get()
        // Lets 100 ms of posted and delayed work run, so a prompt that would open after start has
        // had its chance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertNull(diary.popupWindow)
    }

    @Test
    fun sharePrivacyAndRateStartTheirIntents() {
        val activity = start()
        val started = shadowOf(activity)
        activity.binding.share.performClick()
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only the end of the shared text is fixed: it must end in ?id= and this app's package
        // name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=" + activity.packageName))

        activity.binding.privacy.performClick()
        assertEquals(Uri.parse("https://app-privacy.example/privacy_policy.html"), started.nextStartedActivity.data)

        activity.binding.rate.performClick()
        val rate = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://details?id=" + activity.packageName), rate.data)
    }

    @Test
    fun themesAndLockRowsOpenThoseScreensAndBackCloses() {
        val activity = start()
        val started = shadowOf(activity)
        activity.binding.themes.performClick()
        assertEquals(ThemeActivity::class.java.name, started.nextStartedActivity.component!!.className)
        activity.binding.lock.performClick()
        assertEquals(LockActivity::class.java.name, started.nextStartedActivity.component!!.className)
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }
}

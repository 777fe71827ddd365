/*
 * Checks LockActivity, whose switch and PIN pad turn the diary lock on and off through
 * PREF_KEY_USE_PASSWORD and an encoded PREF_KEY_PASSWORD in "ad_mediation_prefs". Turning the lock
 * on needs the same PIN entered twice, turning it off needs the stored PIN, and cancelling puts
 * the switch back. Each test flips the switch, types digits on the pad and then checks the
 * preferences, the switch state and the pad's message and visibility.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.os.Looper
import android.view.View
import app.remoteconfig.Navigator
import diary.daily.moods.secret.diary.lock.tracker.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ad_mediation_prefs", 0)

    private fun start() = Robolectric.buildActivity(LockActivity::class.java).setup().get()

    private fun enter(activity: LockActivity, pin: String) {
        // Digits index keypadButtons by value; the 100 ms idle lets delayed handling after the
        // fourth digit run before assertions.
        pin.forEach { activity.binding.password.keypadButtons[it - '0'].performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun message(activity: LockActivity) = activity.binding.password.descriptionView.text.toString()

    @Test
    fun switchOnWithThePinTwiceStoresTheLock() {
        val activity = start()
        activity.binding.lockSwitch.performClick()
        enter(activity, "1234")
        enter(activity, "1234")
        assertTrue(prefs.getBoolean("PREF_KEY_USE_PASSWORD", false))
        assertEquals(Navigator.encodePin("1234"), prefs.getString("PREF_KEY_PASSWORD", ""))
        assertTrue(activity.binding.lockSwitch.isChecked)
        assertEquals(View.GONE, activity.binding.password.visibility)
    }

    @Test
    fun aDifferentSecondEntryAsksAgain() {
        val activity = start()
        activity.binding.lockSwitch.performClick()
        // A different second PIN stores nothing and asks again with enter_again.
        enter(activity, "1234")
        enter(activity, "5678")
        assertFalse(prefs.getBoolean("PREF_KEY_USE_PASSWORD", false))
        assertEquals("", prefs.getString("PREF_KEY_PASSWORD", ""))
        assertEquals(activity.getString(R.string.enter_again), message(activity))
        assertEquals(View.VISIBLE, activity.binding.password.visibility)
    }

    @Test
    fun switchOffNeedsThePin() {
        prefs.edit().putBoolean("PREF_KEY_USE_PASSWORD", true).putString("PREF_KEY_PASSWORD", Navigator.encodePin("1234")).commit()
        val activity = start()
        assertTrue(activity.binding.lockSwitch.isChecked)
        activity.binding.lockSwitch.performClick()
        // A wrong PIN keeps the lock on and shows enter_pin.
        enter(activity, "9999")
        assertTrue(prefs.getBoolean("PREF_KEY_USE_PASSWORD", false))
        assertEquals(activity.getString(R.string.enter_pin), message(activity))
        assertEquals(View.VISIBLE, activity.binding.password.visibility)

        // The right PIN turns the lock off and unchecks the switch.
        enter(activity, "1234")
        assertFalse(prefs.getBoolean("PREF_KEY_USE_PASSWORD", false))
        assertFalse(activity.binding.lockSwitch.isChecked)
    }

    @Test
    fun cancelPutsTheSwitchBackWithoutAskingAgain() {
        val activity = start()
        activity.binding.lockSwitch.performClick()
        // The pad's back button cancels; skipNextCheckedChange is false again afterwards, so
        // resetting the switch does not reopen the pad.
        activity.binding.password.findViewById<View>(R.id.back).performClick()
        assertFalse(activity.binding.lockSwitch.isChecked)
        assertFalse(activity.skipNextCheckedChange)
        assertEquals(View.GONE, activity.binding.password.visibility)
        assertFalse(prefs.getBoolean("PREF_KEY_USE_PASSWORD", false))
    }
}

package diary.daily.moods.diary.lock.tracker.free

import android.content.Context
import android.os.Bundle
import app.databinding.LockActivityBinding
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.BaseThemeActivity
import app.ui.listeners.LockClickListener
import app.ui.listeners.PreferenceToggleListener
import diary.daily.moods.diary.lock.tracker.free.ui.PasswordView

/**
 * Turns the PIN lock of diary entries on and off. Each change goes through the PIN pad first.
 */
class LockActivity : BaseThemeActivity() {

    lateinit var binding: LockActivityBinding

    /**
     * Set just before this activity moves the switch itself, so PreferenceToggleListener lets that
     * one change pass without asking for a PIN.
     */
    @JvmField
    var skipNextCheckedChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LockActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheme()
        binding.lockSwitch.isChecked = isLockOn()
        binding.lockSwitch.setOnCheckedChangeListener(PreferenceToggleListener(this, 2))
        binding.changePin.setOnClickListener(LockClickListener(this, 0))
        binding.turnOff.setOnClickListener(LockClickListener(this, 1))
        binding.back.setOnClickListener(ActivityClickListener(this, 0))
    }

    /**
     * Sets a PIN (with a saved one, that is asked first), then turns the lock on.
     */
    fun enableLock() {
        binding.password.show(2, LockResult(true))
    }

    /**
     * Asks for the PIN, then turns the lock off.
     */
    fun disableLock() {
        binding.password.show(1, LockResult(false))
    }

    fun isLockOn(): Boolean {
        return applicationContext.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)
            .getBoolean("PREF_KEY_USE_PASSWORD", false)
    }

    /**
     * Moves the switch to the given state without that change asking for a PIN.
     */
    fun showLockState(lockOn: Boolean) {
        if (binding.lockSwitch.isChecked != lockOn) {
            skipNextCheckedChange = true
            binding.lockSwitch.isChecked = lockOn
        }
    }

    /**
     * A right PIN stores the new lock state; a cancelled prompt puts the switch back to the stored
     * one.
     */
    inner class LockResult(val lockOn: Boolean) : PasswordView.PinListener {
        override fun onPinEntered() {
            applicationContext.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_KEY_USE_PASSWORD", lockOn).apply()
            showLockState(lockOn)
        }

        override fun onPinCancelled() {
            showLockState(isLockOn())
        }
    }
}

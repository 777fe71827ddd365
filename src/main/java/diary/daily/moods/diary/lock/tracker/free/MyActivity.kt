package diary.daily.moods.diary.lock.tracker.free

import android.content.Context
import android.os.Bundle
import app.databinding.MyActivityBinding
import app.ui.listeners.BaseThemeActivity
import app.ui.listeners.DayCountObserver
import app.ui.listeners.MainMenuClickListener
import app.ui.listeners.PreferenceToggleListener
import app.ui.listeners.SettingsClickListener
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase

/**
 * The My page: how many entries and days the diary holds, the skip switches of the new-entry
 * prompts, and links to sharing, themes, the lock, the privacy policy and the store page.
 */
class MyActivity : BaseThemeActivity() {

    lateinit var binding: MyActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheme()
        val preferences = applicationContext.getSharedPreferences("ad_mediation_prefs", Context.MODE_PRIVATE)
        with(binding) {
            // The stored states are shown before the listeners are set, so showing them stores
            // nothing.
            firstSwitch.isChecked = preferences.getBoolean("PREF_KEY_SKIP_WEATHER", false)
            secondSwitch.isChecked = preferences.getBoolean("PREF_KEY_SKIP_MOOD", false)
            firstSwitch.setOnCheckedChangeListener(PreferenceToggleListener(this@MyActivity, 0))
            secondSwitch.setOnCheckedChangeListener(PreferenceToggleListener(this@MyActivity, 1))
            share.setOnClickListener(MainMenuClickListener(this@MyActivity, 0))
            moodRow.setOnClickListener(MainMenuClickListener(this@MyActivity, 1))
            weatherRow.setOnClickListener(MainMenuClickListener(this@MyActivity, 2))
            themes.setOnClickListener(MainMenuClickListener(this@MyActivity, 3))
            lock.setOnClickListener(MainMenuClickListener(this@MyActivity, 4))
            back.setOnClickListener(SettingsClickListener(this@MyActivity, 0))
            privacy.setOnClickListener(SettingsClickListener(this@MyActivity, 1))
            rate.setOnClickListener(SettingsClickListener(this@MyActivity, 2))
        }
        AppDataBase.getInstance().diaryDao().getAllEntryIds().observe(this, DayCountObserver(this, 1))
    }
}

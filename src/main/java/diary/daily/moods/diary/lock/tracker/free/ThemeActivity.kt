package diary.daily.moods.diary.lock.tracker.free

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ThemeListAdapter
import app.databinding.ThemeActivityBinding
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.BaseThemeActivity
import app.ui.listeners.ListObserver
import app.ui.listeners.MultiClickListener
import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo
import diary.daily.moods.diary.lock.tracker.free.theme.ThemeManager
import diary.daily.moods.secret.diary.lock.tracker.free.R

/**
 * Pages through the stored themes. The action button unlocks the shown theme, or makes it the
 * app's theme once it is unlocked.
 */
class ThemeActivity : BaseThemeActivity() {

    lateinit var binding: ThemeActivityBinding

    /**
     * ListObserver puts a new adapter in the pager for every list the database sends.
     */
    @JvmField
    var adapter = ThemeListAdapter(this)

    /**
     * The page of the current theme in the first list; -1 until that list arrives.
     */
    @JvmField
    var initialPosition = -1

    @JvmField
    var position = 0

    @JvmField
    var selectedTheme: ThemeInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThemeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheme()
        binding.back.setOnClickListener(MultiClickListener(this, 0))
        binding.action.setOnClickListener(ActivityClickListener(this, 2))
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@ThemeActivity.position = position
                selectedTheme = adapter.items.getOrNull(position)
                refreshItem(position)
            }
        })
        ThemeManager.liveList.observe(this, ListObserver(this, 3))
    }

    /**
     * The action button reads Unlock for a locked theme, In use for the current one, Use otherwise.
     */
    fun refreshItem(position: Int) {
        val theme = adapter.items.getOrNull(position) ?: return
        binding.action.setText(
            when {
                theme.isLock -> R.string.theme_unlock
                theme.name == ThemeManager.current.name -> R.string.theme_in_use
                else -> R.string.theme_use
            }
        )
    }
}

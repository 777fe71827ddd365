/*
 * Builds the main entry list. onCreate gets a DiaryViewModel through ViewModelFactory and sets up
 * a DiaryAdapter with viewMode as its picStyle. It routes the calendar, view-mode, add, my, toggle
 * and search buttons to click listeners by index. It then observes the entries query made with
 * sortDesc, handing each list to MainListObserver. applyTheme also colours the month headers when
 * the base class applies a theme.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseRecyclerAdapter
import app.adapter.DiaryAdapter
import app.databinding.MainActivityBinding
import app.ui.listeners.BaseThemeActivity
import app.ui.listeners.MainClickListener
import app.ui.listeners.MainListObserver
import app.ui.listeners.MainNavClickListener
import app.viewmodel.DiaryViewModel
import app.viewmodel.ViewModelFactory
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntityType

/**
 * The launcher screen: every entry under its month header, newest first until the sort button
 * flips the order.
 */
class MainActivity : BaseThemeActivity() {

    lateinit var binding: MainActivityBinding
    /**
     * Comes from ViewModelProvider, so the same DiaryViewModel is handed back when the activity is
     * recreated after a configuration change.
     */
    lateinit var model: DiaryViewModel

    @JvmField
    val adapter = DiaryAdapter()

    /**
     * 2 shows the entries' pictures, 1 hides them; it is the adapter's picStyle.
     */
    @JvmField
    var viewMode = 2

    @JvmField
    var sortDesc = true

    /**
     * Holds the query started in onCreate with the sortDesc value of that moment.
     */
    @JvmField
    var liveData: LiveData<List<DiaryEntity>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        model = ViewModelProvider(this, ViewModelFactory(application, 0)).get(DiaryViewModel::class.java)

        // Set before the adapter is attached to the list, so the first rows are already drawn with
        // this picture style.
        adapter.picStyle = viewMode
        // Month headers share the list with the entries; only an entry opens the editor.
        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener { _, position ->
            val item = adapter.getItem(position)
            if (item.type == DiaryEntityType.NORMAL) {
                startActivity(Intent(this, DiaryActivity::class.java).putExtra("EXTRA_DATA", item))
            }
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter

        binding.calendar.setOnClickListener(MainClickListener(this, 0))
        binding.viewMode.setOnClickListener(MainClickListener(this, 1))
        binding.add.setOnClickListener(MainNavClickListener(this, 0))
        binding.my.setOnClickListener(MainNavClickListener(this, 1))
        binding.toggleButton.setOnClickListener(MainNavClickListener(this, 2))
        binding.search.setOnClickListener(MainNavClickListener(this, 3))

        // getEntriesByFavorite receives sortDesc as it is now; a later change to the field does
        // not reach this LiveData by itself.
        liveData = AppDataBase.getInstance().diaryDao().getEntriesByFavorite(sortDesc)
        liveData?.observe(this, MainListObserver(this, 0))
    }

    /**
     * Month headers take the theme's title colour.
     */
    override fun applyTheme(): Boolean {
        // The month colour goes to the adapter only when the base class reports that a theme was
        // applied. Otherwise the adapter keeps its colour and false is passed on.
        if (super.applyTheme()) {
            adapter.titleColor = monthColor
            adapter.notifyDataSetChanged()
            return true
        }
        return false
    }
}

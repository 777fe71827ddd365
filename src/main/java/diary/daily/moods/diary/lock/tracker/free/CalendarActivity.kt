/*
 * Shows a calendar above a list of diary entries for the selected day. onCreate wires the list to
 * a DiaryAdapter and hands clicks on back, the year text, today and the add button to toggle and
 * action listeners by index. It also observes all entry ids through DayCountObserver. Choosing a
 * day calls showDay, which swaps the observed LiveData for that day's time range. A tapped entry
 * opens DiaryActivity with the entry under EXTRA_DATA.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseRecyclerAdapter
import app.adapter.DiaryAdapter
import app.databinding.CalendarActivityBinding
import app.ui.listeners.BaseThemeActivity
import app.ui.listeners.CalendarActionListener
import app.ui.listeners.CalendarToggleListener
import app.ui.listeners.DayCountObserver
import app.ui.listeners.ListObserver
import com.haibin.calendarview.CalendarView
import dates.CalendarDate
import diary.daily.moods.diary.lock.tracker.free.db.AppDataBase
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import java.util.Calendar

/**
 * The calendar: days with entries are marked, and the selected day's entries are listed under it.
 */
class CalendarActivity : BaseThemeActivity() {

    lateinit var binding: CalendarActivityBinding

    @JvmField
    val adapter = DiaryAdapter()

    @JvmField
    var selectedDate = CalendarDate()

    /**
     * The year of the selected day; the year view opens on it.
     */
    @JvmField
    var year = 0

    /**
     * The LiveData of the shown day; null until the first showDay, and replaced on every later
     * one.
     */
    @JvmField
    var dayEntries: LiveData<List<DiaryEntity>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CalendarActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener { _, position ->
            startActivity(Intent(this, DiaryActivity::class.java).putExtra("EXTRA_DATA", adapter.getItem(position)))
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter

        binding.back.setOnClickListener(CalendarToggleListener(this, 1))
        binding.yearText.setOnClickListener(CalendarToggleListener(this, 0))
        binding.today.setOnClickListener(CalendarActionListener(this, 1))
        binding.addButton.setOnClickListener(CalendarActionListener(this, 0))
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            // Every selection reaches showDay whether or not it came from a click, since isClick
            // is not read.
            override fun j(date: CalendarDate, isClick: Boolean) {
                showDay(date)
            }
        })

        // All entry ids are observed for the activity's whole lifetime, apart from dayEntries,
        // which showDay keeps swapping.
        AppDataBase.getInstance().diaryDao().getAllEntryIds().observe(this, DayCountObserver(this, 0))
    }

    /**
     * Lists the entries whose ids (times) fall on the day, from its midnight up to the next one.
     */
    fun showDay(date: CalendarDate) {
        selectedDate = date
        year = date.year
        binding.yearText.text = year.toString()
        val calendar = Calendar.getInstance()
        // clear() zeroes hour, minute, second and millisecond, so start is the day's local
        // midnight. CalendarDate's month is 1-based and Calendar's is 0-based, so month 3 becomes
        // Calendar month 2, March.
        calendar.clear()
        calendar.set(date.year, date.month - 1, date.day)
        val start = calendar.timeInMillis
        // Adding one calendar day rather than a fixed 24 hours keeps the range right on a
        // daylight-saving change. The minus one stops the upper bound one millisecond short of the
        // next midnight.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // The old day's observers are removed before the new query. Without this, ListObserver
        // would keep receiving the old day's lists alongside the new one.
        dayEntries?.removeObservers(this)
        dayEntries = AppDataBase.getInstance().diaryDao().getEntriesBetween(start, calendar.timeInMillis - 1)
        dayEntries?.observe(this, ListObserver(this, 0))
    }
}

/*
 * Sets up a search screen whose result list reuses DiaryAdapter. A tapped result opens
 * DiaryActivity with that entry under EXTRA_DATA. Back goes through ActivityClickListener with
 * index 1, and editor actions of the search field go to SearchEditorActionListener. lastQuery and
 * searchResults start as null and are not set anywhere in this class.
 */
package diary.daily.moods.diary.lock.tracker.free

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseRecyclerAdapter
import app.adapter.DiaryAdapter
import app.databinding.SearchActivityBinding
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.BaseThemeActivity
import app.ui.listeners.SearchEditorActionListener
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity

/**
 * Searches the entries for the text typed when the keyboard's search action is sent.
 */
class SearchActivity : BaseThemeActivity() {

    lateinit var binding: SearchActivityBinding

    @JvmField
    val adapter = DiaryAdapter()

    @JvmField
    var lastQuery: String? = null

    @JvmField
    var searchResults: LiveData<List<DiaryEntity>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The item is read at click time, so a tap opens whatever the adapter holds at that
        // position when the tap happens.
        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener { _, position ->
            startActivity(Intent(this, DiaryActivity::class.java).putExtra("EXTRA_DATA", adapter.getItem(position)))
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter

        binding.back.setOnClickListener(ActivityClickListener(this, 1))
        binding.searchText.setOnEditorActionListener(SearchEditorActionListener(this))
    }
}

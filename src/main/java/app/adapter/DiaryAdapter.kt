/*
 * Lists diary entries, optionally grouped under month headers. Each row's view type is the
 * entity's type field: 0 is bound by DiaryBinder, and any other value is bound by MonthBinder.
 * Before the base bind runs, the adapter copies its picStyle into diary binders and its titleColor
 * into month binders. Those two fields must therefore be set on the adapter, not on the binders,
 * and they take effect on the next bind.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import databinding.ItemMonthBinding
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryEntity
import diary.daily.moods.secret.diary.lock.tracker.free.R
import app.remoteconfig.Navigator

class DiaryAdapter : BaseRecyclerAdapter<DiaryEntity>() {
    /**
     * Only 2 shows attached pictures; any other value hides all picture views.
     */
    @JvmField
    var picStyle = 2
    var titleColor: Int = Color.parseColor("#1B1B1B")

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.type
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder<DiaryEntity>)?.let {
            val binder = it.binder
            when (binder) {
                is DiaryBinder -> {
                    binder.picStyle=picStyle
                }
                is MonthBinder -> {
                    binder.titleColor=titleColor
                }
            }

        }
        super.onBindViewHolder(holder, position)
    }

    override fun createBinder(viewType: Int): ItemBinder<DiaryEntity> {
        // Every non-zero type, not just one value, falls to MonthBinder.
        return if (viewType == 0) {
            DiaryBinder()
        } else {
            return MonthBinder()
        }
    }

    /**
     * The plain setter never inserts month headers.
     */
    override fun setItems(items: List<DiaryEntity>?) {
        this.setItemsWithMonths(items, false)
    }

    fun setItemsWithMonths(items: List<DiaryEntity>?, insertEmpty: Boolean) {
        var list = items
        // Headers are added only when asked for and when the list has entries; a null or empty
        // list goes straight to the base setter, which empties the adapter.
        if (!list.isNullOrEmpty() && insertEmpty) {
            // Put a month header in front of each new month
            val newList = ArrayList<DiaryEntity>()
            var lastTime: String? = null
            for (item in list) {
                val currentTime = item.YYYYMMM
                // A header starts only where YYYYMMM differs from the previous entry, so the input
                // must already be ordered by month. Months A, A, B give header A, a1, a2, header
                // B, b1, while A, B, A would put header A in twice.
                if (lastTime!=currentTime) {
                    lastTime=currentTime
                    newList.add(DiaryEntity.newMonth(lastTime))
                }
                newList.add(item)
            }
            list = newList
        }
        super.setItems(list)
    }

    class MonthBinder : BaseItemBinder<DiaryEntity>() {

        var titleColor: Int = Color.parseColor("#1B1B1B")

        var binding: ItemMonthBinding? = null

        override fun layoutRes(): Int {
            return R.layout.item_month
        }

        /**
         * If view is null, binding stays null and bind below does nothing. The title view is
         * required, and without it this throws NullPointerException naming the missing ID. The
         * same ConstraintLayout is passed both as the root and as the layout field.
         */
        override fun bindViews() {
            view?.let {
                val constraintLayout = it as ConstraintLayout
                val monthTv = ViewBindings.findChildViewById<View>(it, R.id.title) as TextView?
                if (monthTv == null) {
                    val missingId = it.resources.getResourceName(R.id.title)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                binding = ItemMonthBinding(
                    constraintLayout,
                    constraintLayout,
                    monthTv
                )
            }

        }

        override fun bind(data: DiaryEntity, position: Int) {
            binding?.title?.text = data.title
            binding?.title?.setTextColor(titleColor)
        }
    }

    class DiaryBinder : BaseItemBinder<DiaryEntity>() {
        var dayView: TextView? = null
        var monthView: TextView? = null
        var weatherView: ImageView? = null
        var moodView: ImageView? = null
        var titleView: TextView? = null
        var summaryView: TextView? = null
        var picStyle = 2
        /**
         * Filled in picIds order by bindViews, so index i here matches picture i of an entry; a
         * missing view leaves null at its index, which bind skips.
         */
        val picViews = ArrayList<ImageView?>()
        val picIds = listOf(R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4)

        override fun layoutRes(): Int {
            return R.layout.item_diary
        }

        override fun bindViews() {
            dayView = findView(R.id.day) as TextView?
            monthView = findView(R.id.month) as TextView?
            weatherView = findView(R.id.weather) as ImageView?
            moodView = findView(R.id.mood) as ImageView?
            titleView = findView(R.id.title) as TextView?
            summaryView = findView(R.id.summary) as TextView?
            for (id in picIds) {
                picViews.add(findView(id) as ImageView?)
            }
        }

        override fun bind(data: DiaryEntity, position: Int) {
            dayView?.text = data.day
            monthView?.text = data.MMM
            titleView?.text = data.title
            weatherView?.setImageResource(Navigator.weatherRes(data.weather))
            moodView?.setImageResource(Navigator.moodRes(data.mood))
            // A null or empty summary hides the view so it takes no space.
            summaryView?.visibility = if (!data.summary.isNullOrEmpty()) {
              View.VISIBLE
            } else {
                View.GONE
            }

            summaryView?.text = data.summary
            if (picStyle == 2) {
                // With no pictures every view is GONE and the row shrinks; with some pictures, the
                // unused views become INVISIBLE instead and keep their space.
                if (data.pics.isEmpty()) {
                    for (picView in picViews) {
                        if (picView == null) continue
                        picView.visibility = View.GONE

                    }
                } else {

                    val count = picViews.size
                    // With 2 pictures and 4 views, views 0 and 1 load pictures 0 and 1, and views
                    // 2 and 3 are cleared; pictures past the fourth are not shown.
                    for (i in 0..<count) {
                        val picView = picViews[i]
                        if (picView == null) continue
                        if (i< data.pics.size) {
                            picView.visibility = View.VISIBLE
                            Glide.with(picView).load(data.pics.get(i)).into(picView)
                        } else {
                            // Clearing cancels any Glide load still pending for this recycled
                            // view, so an image from a previous entry cannot appear after the
                            // drawable is reset.
                            Glide.with(picView).clear(picView)
                            picView.visibility = View.INVISIBLE
                            picView.setImageDrawable(null)
                        }
                    }
                }
            } else {
                for (picView in picViews) {
                    if (picView == null) continue
                    picView.visibility = View.GONE

                }
            }
        }
    }
}

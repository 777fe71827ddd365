/*
 * Shows color strings, one per row, and outlines the row at selectedIndex; the adapter copies its
 * selectedIndex into each ColorBinder just before the base bind, which reads it.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import diary.daily.moods.secret.diary.lock.tracker.free.R

class ColorAdapter : BaseRecyclerAdapter<String>() {
    /**
     * Changing this redraws nothing by itself; rows show the new choice only when they are
     * rebound.
     */
    var selectedIndex = 0

    override fun createBinder(viewType: Int): ItemBinder<String> {
        return ColorBinder()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder<String>)?.let {
            val binder = it.binder as? ColorBinder
            binder?.selectedIndex = selectedIndex
        }
        super.onBindViewHolder(holder, position)
    }

    class ColorBinder : BaseItemBinder<String>() {
        var containerView: View? = null
        var colorView: View? = null
        var selectedIndex = 0

        override fun layoutRes(): Int {
            return R.layout.item_diary_color
        }

        override fun bindViews() {
            containerView = findView(R.id.container)
            colorView = findView(R.id.color)
        }

        override fun bind(data: String, position: Int) {
            // With selectedIndex 2, only the row at position 2 gets the selected background; every
            // other row is set to transparent, so a recycled row loses an old highlight.
            if (selectedIndex == position) {
                containerView?.setBackgroundResource(R.drawable.bg_color_selected)
            } else {
                containerView?.setBackgroundColor(Color.TRANSPARENT)
            }
            // Each item must be a string that Color.parseColor accepts, such as "#1B1B1B";
            // anything else throws IllegalArgumentException during bind.
            colorView?.setBackgroundColor(Color.parseColor(data))
        }
    }
}

/*
 * Shows a four-column grid of themes in a panel that keeps touches from reaching views beneath it,
 * and reports choices through ActionListener. Taps on the grid do nothing here until
 * setOnActionListener installs the item click handler. That handler stores the tapped position in
 * both this view and the adapter, then passes the item on. hide() is the way out: it turns a
 * visible panel GONE and sends onDismiss.
 */
package diary.daily.moods.diary.lock.tracker.free.ui

import app.adapter.ThemeAdapter
import app.adapter.BaseRecyclerAdapter
import app.adapter.SpacingDecoration
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import databinding.LayoutBackgroundBinding
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryThemeInfo
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.MultiClickListener

class BackgroundControlView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    @JvmField
    val adapter = ThemeAdapter()

    @JvmField
    var selectedPosition = 0
    @JvmField
    var savedPosition = 0

    @JvmField
    var listener: ActionListener? = null

    @JvmField
    var binding: LayoutBackgroundBinding

    init {
        //keep other view off touch event
        isClickable = true

        binding = LayoutBackgroundBinding.inflate(LayoutInflater.from(context), this, true).apply {
            close.setOnClickListener(ActivityClickListener(this@BackgroundControlView, 4))
            done.setOnClickListener(MultiClickListener(this@BackgroundControlView, 2))

            list.layoutManager = GridLayoutManager(context, 4)
            // 4 sp converted to pixels with the fraction dropped; at a scaled density of 2.5 this
            // gives 10 px, which is used for both spacing arguments.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4f, context.resources.displayMetrics)
                .toInt().also {
                    list.addItemDecoration(SpacingDecoration(it, it))
                }
            list.adapter = adapter
        }
    }

    /**
     * Returns true only when the panel was VISIBLE and has just been hidden and onDismiss sent; a
     * GONE or INVISIBLE panel returns false with no callback.
     */
    fun hide(): Boolean {
        if (this.visibility == View.VISIBLE) {
            this.visibility = View.GONE
            listener?.onDismiss()
            return true
        }

        return false
    }

    fun setOnActionListener(listener: ActionListener) {
        this.listener = listener

        adapter.itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val item = adapter.items.get(position)
                selectedPosition = position
                adapter.selectedPosition = selectedPosition
                // A full rebind makes every cell redraw, so the new and the old selection both
                // update.
                adapter.notifyDataSetChanged()

                listener.onThemeSelected(item)
            }
        }
    }

    interface ActionListener {
        fun onThemeSelected(theme: DiaryThemeInfo)

        fun onDismiss()
    }
}

/*
 * Shows each font file as a row drawn in that font, with the row at selectedPosition highlighted.
 * The adapter owns the selection and copies it into a row's FontBinder on every bind, and the
 * binder compares that copy with the bound position to pick the background.
 */
package app.adapter

import android.content.res.AssetManager
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.Navigator
import diary.daily.moods.secret.diary.lock.tracker.free.R

/**
 * Items are font file names in the assets' font folder; each is shown in its own face.
 */
class FontAdapter(val assets: AssetManager) : BaseRecyclerAdapter<String>() {
    /**
     * Starts at 0, so the first font shows as selected; rows already on screen change only when
     * they are bound again.
     */
    var selectedPosition = 0

    override fun createBinder(viewType: Int): ItemBinder<String> {
        return FontBinder(assets)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder<String>)?.let {
            val binder = it.binder as? FontBinder
            binder?.selectedPosition = selectedPosition
        }
        super.onBindViewHolder(holder, position)
    }

    class FontBinder(val assets: AssetManager) : BaseItemBinder<String>() {
        var containerView: View? = null
        var nameView: TextView? = null
        var selectedPosition = 0

        override fun layoutRes(): Int {
            return R.layout.item_font
        }

        override fun bindViews() {
            containerView = findView(R.id.container)
            nameView = findView(R.id.name) as TextView?
        }

        override fun bind(data: String, position: Int) {
            if (selectedPosition == position) {
                containerView?.setBackgroundResource(R.drawable.bg_color_selected)
            } else {
                containerView?.setBackgroundColor(Color.TRANSPARENT)
            }
            // Drops only the last extension: "Serif.Bold.ttf" shows as "Serif.Bold", and a name
            // with no dot is shown whole.
            nameView?.text = data.substringBeforeLast(".")
            nameView?.typeface = Navigator.loadTypeface(assets, data)
        }
    }
}

/*
 * Lists diary themes and shows a status mark on the row at selectedPosition. As in the color list,
 * the adapter writes selectedPosition into each ThemeBinder right before the base bind reads it,
 * so a new selection shows only on rows that are rebound.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import diary.daily.moods.diary.lock.tracker.free.db.entity.DiaryThemeInfo
import diary.daily.moods.secret.diary.lock.tracker.free.R

class ThemeAdapter : BaseRecyclerAdapter<DiaryThemeInfo>() {
    var selectedPosition = 0

    override fun createBinder(viewType: Int): ItemBinder<DiaryThemeInfo> {
        return ThemeBinder()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder<DiaryThemeInfo>)?.let {
            val binder = it.binder as? ThemeBinder
            binder?.selectedPosition = selectedPosition
        }
        super.onBindViewHolder(holder, position)
    }

    class ThemeBinder : BaseItemBinder<DiaryThemeInfo>() {
        var previewView: ImageView? = null
        var statusView: ImageView? = null
        var selectedPosition = 0

        override fun layoutRes(): Int {
            return R.layout.item_diary_theme
        }

        override fun bindViews() {
            previewView = findView(R.id.preview) as ImageView?
            statusView = findView(R.id.status) as ImageView?
        }

        override fun bind(data: DiaryThemeInfo, position: Int) {
            statusView?.visibility = if (selectedPosition == position)
                View.VISIBLE
            else
                View.GONE
            val preview = previewView
            if (preview != null) {
                // A null or empty name, or "none", shows the fixed img_none drawable. Clearing
                // first cancels any Glide load still pending for this recycled view, which could
                // otherwise replace the drawable. For any other name, loading the preview is left
                // to the theme entity.
                if (data.name.isNullOrEmpty() || data.name == "none") {
                    Glide.with(preview).clear(preview)
                    preview.setImageResource(R.drawable.img_none)
                } else {
                    data.setBgImage(preview)
                }
            }
        }
    }
}

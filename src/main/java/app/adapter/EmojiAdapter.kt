/*
 * Shows each string item as the text of one row; there is a single view type, so every row uses
 * EmojiBinder, and a missing emoji view just leaves the row blank.
 */
package app.adapter

import android.widget.TextView
import diary.daily.moods.secret.diary.lock.tracker.free.R

class EmojiAdapter : BaseRecyclerAdapter<String>() {
    override fun createBinder(viewType: Int): ItemBinder<String> {
        return EmojiBinder()
    }

    class EmojiBinder : BaseItemBinder<String>() {
        var emojiView: TextView? = null

        override fun layoutRes(): Int {
            return R.layout.item_diary_emoji
        }

        override fun bindViews() {
            emojiView = findView(R.id.emoji) as TextView?
        }

        override fun bind(data: String, position: Int) {
            emojiView?.text = data
        }
    }
}

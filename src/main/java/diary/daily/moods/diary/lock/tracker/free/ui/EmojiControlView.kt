/*
 * Offers a seven-column emoji grid, filled once in init from the emoji_list string array, with
 * close, delete and tap-on-panel handlers wired to this view. Each array entry is turned into
 * display text by keeping the part before any "|" and converting its comma-separated hex values
 * into code points. Picks go through the adapter's item click listener. hide() turns a visible
 * panel GONE and sends onDismiss.
 */
package diary.daily.moods.diary.lock.tracker.free.ui

import app.adapter.EmojiAdapter
import app.adapter.SpacingDecoration
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.listeners2.EmojiControlClickListener
import controls.EmojiItemClickListener
import databinding.LayoutEmojiBinding
import diary.daily.moods.secret.diary.lock.tracker.free.R
import app.ui.listeners.ActivityClickListener

class EmojiControlView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    @JvmField
    val adapter = EmojiAdapter()

    @JvmField
    var listener: ActionListener? = null

    var binding: LayoutEmojiBinding

    init {
        //keep other view off touch event
        isClickable = true

        binding = LayoutEmojiBinding.inflate(LayoutInflater.from(context), this, true).apply {
            close.setOnClickListener(EmojiControlClickListener(this@EmojiControlView, 0))
            delete.setOnClickListener(ActivityClickListener(this@EmojiControlView, 5))
            this@EmojiControlView.setOnClickListener(EmojiControlClickListener(this@EmojiControlView, 1))

            emojiList.layoutManager = GridLayoutManager(context, 7)
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4f, context.resources.displayMetrics)
                .toInt().also {
                    emojiList.addItemDecoration(SpacingDecoration(it, it))
                }
            emojiList.adapter = adapter
            adapter.itemClickListener = EmojiItemClickListener(this@EmojiControlView)

            // each entry is "hex,hex,...|..."; the part before "|" is decoded into code points
            context.resources.getStringArray(R.array.emoji_list)
                .map { emoji ->
                    var unicodeArray = emoji
                    // Trailing empty parts are not counted, so the entry is cut only when
                    // something follows the "|"; for "41,42|x" the text becomes "41,42".
                    if (unicodeArray.split("|").dropLastWhile { it.isEmpty() }.size > 1) {
                        unicodeArray =
                            unicodeArray.split("|").dropLastWhile { it.isEmpty() }[0]
                    }

                    // An empty entry is passed to the adapter as an empty string.
                    if (!TextUtils.isEmpty(unicodeArray)) {
                        unicodeArray = unicodeArray
                            .split(",")
                            .fold(StringBuilder(), { acc, unicode ->
                                try {
                                    // Each part is read as base 16, so "41,42" becomes "AB". A
                                    // part that fails to parse is skipped after printing the stack
                                    // trace, and the other parts are still appended.
                                    acc.appendCodePoint(Integer.parseInt(unicode, 16))
                                } catch (e: NumberFormatException) {
                                    e.printStackTrace()
                                }

                                acc
                            }).toString()
                    }

                    unicodeArray
                }
                .also { adapter.setItems(it) }
        }
    }

    /**
     * Returns true only when a visible panel is hidden here; in every other case it returns false
     * and sends no onDismiss.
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
    }

    interface ActionListener {
        fun onDelete()

        fun onEmojiSelected(emoji: String)

        fun onDismiss()
    }
}

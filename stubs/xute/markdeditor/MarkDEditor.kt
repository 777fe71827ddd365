// Stand-in for the markdeditor library (not served by any registry): the editor, a vertical list of
// blocks (text, image, rule), each tagged with a ComponentTag holding its index.
package xute.markdeditor

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import editor.components.HorizontalDividerComponentItem
import editor.components.ImageComponentItem
import editor.components.TextComponentItem
import editor.style.EditorTextStyle
import xute.markdeditor.models.ComponentTag
import xute.markdeditor.models.DraftDataItemModel
import xute.markdeditor.models.DraftModel
import xute.markdeditor.models.ImageComponentModel

class MarkDEditor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    ImageComponentItem.ImageComponentListener {

    companion object {
        /**
         * The image server's token.
         */
        var s = ""
    }

    /**
     * The focused block.
     */
    var e: View? = null

    /**
     * Makes the text blocks.
     */
    val i = TextComponent(this)

    /**
     * The image server's address.
     */
    var m = ""

    /**
     * The hint of the first block.
     */
    var o = ""

    /**
     * The style of the block h() starts.
     */
    var p = 0

    /**
     * The style of the blocks b() adds.
     */
    var k = 0

    /**
     * The draft loaded into the editor.
     */
    var r: DraftModel? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Starts the editor over with one empty text block.
     */
    fun h() {
        removeAllViews()
        addView(i.newTextComponent(p, "", 0))
        a()
    }

    /**
     * Adds an empty text block at index and focuses it.
     */
    fun b(index: Int) {
        val item = i.newTextComponent(k, "", index)
        addView(item, index)
        g(index)
        a()
        item.inputBox.requestFocus()
    }

    /**
     * Numbers the blocks again from index on.
     */
    fun g(index: Int) {
        for (n in index until childCount) {
            (getChildAt(n).tag as ComponentTag).componentIndex = n
        }
    }

    /**
     * After a change only a first text block shows the hint.
     */
    fun a() {
        for (n in 0 until childCount) {
            (getChildAt(n) as? TextComponentItem)?.inputBox?.hint = if (n == 0) o else ""
        }
    }

    fun getDraft(): DraftModel {
        val items = ArrayList<DraftDataItemModel>()
        for (n in 0 until childCount) {
            val child = getChildAt(n)
            val item = DraftDataItemModel()
            when (child) {
                is TextComponentItem -> {
                    item.itemType = 0
                    item.style = child.style
                    item.content = child.inputBox.text.toString()
                }
                is ImageComponentItem -> {
                    item.itemType = 1
                    item.downloadUrl = ((child.tag as ComponentTag).component as ImageComponentModel).downloadUrl
                }
                is HorizontalDividerComponentItem -> item.itemType = 2
            }
            items.add(item)
        }
        return DraftModel(items)
    }

    fun setSize(size: Int) {
        EditorTextStyle.setFontSize(size)
        restyle()
    }

    fun setColor(color: Int) {
        EditorTextStyle.color = color
        restyle()
    }

    fun setTypeface(typeface: Typeface) {
        EditorTextStyle.typeface = typeface
        restyle()
    }

    private fun restyle() {
        for (n in 0 until childCount) {
            (getChildAt(n) as? TextComponentItem)?.applyStyle()
        }
    }

    override fun onImageRemove(index: Int) {
        removeViewAt(index)
        g(index)
        a()
    }
}

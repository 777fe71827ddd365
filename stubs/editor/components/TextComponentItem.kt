// Stand-in for the markdeditor library (not served by any registry): a text block, one paragraph
// typed in its inputBox and drawn with EditorTextStyle.
package editor.components

import android.content.Context
import android.graphics.Typeface
import android.widget.EditText
import android.widget.FrameLayout
import editor.style.EditorTextStyle

class TextComponentItem(context: Context, val style: Int) : FrameLayout(context) {
    val inputBox = EditText(context)

    init {
        inputBox.background = null
        addView(inputBox, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        applyStyle()
    }

    fun applyStyle() {
        inputBox.setTextColor(EditorTextStyle.color)
        inputBox.setTypeface(EditorTextStyle.typeface, if (style == 1 || style == 2) Typeface.BOLD else Typeface.NORMAL)
        inputBox.textSize = EditorTextStyle.getTextSize(style)
    }
}

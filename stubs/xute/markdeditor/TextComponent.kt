// Stand-in for the markdeditor library (not served by any registry): makes the editor's text
// blocks. A new line typed in a block starts the next block with the text after it.
package xute.markdeditor

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import editor.components.TextComponentItem
import xute.markdeditor.utilities.ComponentMetadataHelper

class TextComponent(val editor: MarkDEditor) {
    val context: Context
        get() = editor.context

    fun newTextComponent(style: Int, content: String, index: Int): TextComponentItem {
        val item = TextComponentItem(context, style)
        item.tag = ComponentMetadataHelper.getNewComponentTag(index)
        item.inputBox.setText(content)
        item.inputBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editor.e = item
            }
        }
        item.inputBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val newLine = s.indexOf('\n')
                if (newLine < 0) {
                    return
                }
                val rest = s.substring(newLine + 1)
                s.delete(newLine, s.length)
                val next = editor.indexOfChild(item) + 1
                editor.b(next)
                (editor.getChildAt(next) as TextComponentItem).inputBox.setText(rest)
            }
        })
        return item
    }
}

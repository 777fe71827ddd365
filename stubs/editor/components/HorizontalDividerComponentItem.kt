// Stand-in for the markdeditor library (not served by any registry): a rule between blocks.
package editor.components

import android.content.Context
import android.view.View
import editor.style.EditorTextStyle

class HorizontalDividerComponentItem(context: Context) : View(context) {
    init {
        setBackgroundColor(EditorTextStyle.color)
        minimumHeight = (context.resources.displayMetrics.density * 2).toInt()
    }
}

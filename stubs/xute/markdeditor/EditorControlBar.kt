// Stand-in for the markdeditor library (not served by any registry): the bar under the editor with
// five buttons, each reported to the listener: a emoji, b background, c keyboard, d font, e picture.
package xute.markdeditor

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

class EditorControlBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface a_2 {
        fun a()
        fun b()
        fun c()
        fun d()
        fun e()
    }

    private var listener: a_2? = null
    private var markDEditor: MarkDEditor? = null

    init {
        orientation = HORIZONTAL
        val icons = listOf(
            android.R.drawable.btn_star_big_off,
            android.R.drawable.ic_menu_gallery,
            android.R.drawable.ic_menu_edit,
            android.R.drawable.ic_menu_sort_alphabetically,
            android.R.drawable.ic_menu_camera
        )
        for (index in icons.indices) {
            val button = ImageView(context)
            button.setImageResource(icons[index])
            button.setOnClickListener {
                when (index) {
                    0 -> listener?.a()
                    1 -> listener?.b()
                    2 -> listener?.c()
                    3 -> listener?.d()
                    else -> listener?.e()
                }
            }
            addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setEditorControlListener(listener: a_2) {
        this.listener = listener
    }

    fun setEditor(editor: MarkDEditor) {
        markDEditor = editor
    }
}

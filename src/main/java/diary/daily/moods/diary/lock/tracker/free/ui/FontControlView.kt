/*
 * Hosts a four-column font grid, a color list and font-size controls, made up of two buttons and a
 * seek bar. Each widget is handed a listener object that receives this view. close and done reuse
 * FontDecreaseListener and FontIncreaseListener, and are told apart from the size buttons only by
 * the second argument, 0 against 1. Public fields such as selectedFont, selectedColor and the size
 * values can be read and set from outside this class. hide() closes a visible panel and sends
 * onDismiss.
 */
package diary.daily.moods.diary.lock.tracker.free.ui

import app.adapter.ColorAdapter
import app.adapter.FontAdapter
import app.adapter.SpacingDecoration
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import controls.FontColorClickListener
import app.ui.listeners2.FontDecreaseListener
import app.ui.listeners2.FontIncreaseListener
import controls.FontItemClickListener
import controls.FontSizeSeekBarListener
import databinding.LayoutFontBinding

class FontControlView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    @JvmField
    val fontAdapter = FontAdapter(context.assets)
    @JvmField
    val colorAdapter = ColorAdapter()

    var fontSizeValue = 0
    val minFontSize = 12
    val maxFontSize = 22
    var selectedFontSize = 0
    @JvmField
    var selectedFont = 0
    @JvmField
    var selectedColor = 0
    @JvmField
    var listener: ActionListener? = null
    @JvmField
    var binding: LayoutFontBinding

    init {
        //keep other view off touch event
        isClickable = true

        binding = LayoutFontBinding.inflate(LayoutInflater.from(context), this, true).apply {
            close.setOnClickListener(FontDecreaseListener(this@FontControlView, 0))
            done.setOnClickListener(FontIncreaseListener(this@FontControlView, 0))

            fontList.layoutManager = GridLayoutManager(context, 4)
            // 4 sp in whole pixels. The font grid gets this value for both spacing arguments,
            // while the color list gets 0 for the first argument and the value for the second.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4f, context.resources.displayMetrics)
                .toInt().also {
                    fontList.addItemDecoration(SpacingDecoration(it , it ))
                    colorList.addItemDecoration(SpacingDecoration(0 , it))
                }
            fontList.adapter = fontAdapter
            colorList.adapter = colorAdapter

            fontAdapter.itemClickListener = FontItemClickListener(this@FontControlView)
            colorAdapter.itemClickListener = FontColorClickListener(this@FontControlView)

            fontSmall.setOnClickListener(FontDecreaseListener(this@FontControlView, 1))
            fontBig.setOnClickListener(FontIncreaseListener(this@FontControlView, 1))
            sizeSeekBar.setOnSeekBarChangeListener(FontSizeSeekBarListener(this@FontControlView))
        }
    }

    /**
     * Returns true only when the panel was VISIBLE and is now GONE with onDismiss sent; otherwise
     * it returns false and nothing is sent.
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
        fun onDismiss()
        fun onFontSelected(font: String)
        fun onFontSizeChanged(fontSize: Int)
        fun onColorSelected(color: String)
    }
}

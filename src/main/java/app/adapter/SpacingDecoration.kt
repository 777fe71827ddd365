package app.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts half of each spacing on both sides of every item, so neighbours end up a full spacing
 * apart: horizontal to the left and right, vertical above and below.
 */
class SpacingDecoration(val horizontal: Int, val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2)
    }
}

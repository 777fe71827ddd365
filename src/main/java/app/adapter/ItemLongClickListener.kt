package app.adapter

import android.view.View

/**
 * The adapters take no long presses: the press is left unconsumed.
 */
class ItemLongClickListener<T>(val adapter: BaseRecyclerAdapter<T>, val position: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        return false
    }
}

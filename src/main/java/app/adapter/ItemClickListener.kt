package app.adapter

import android.view.View

/**
 * Hands a tap on the item view to the adapter's itemClickListener, with the position of the bind
 * that set it.
 */
class ItemClickListener<T>(
    val adapter: BaseRecyclerAdapter<T>,
    val position: Int,
    val binder: ItemBinder<T>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.itemClickListener?.onItemClick(view, position)
    }
}

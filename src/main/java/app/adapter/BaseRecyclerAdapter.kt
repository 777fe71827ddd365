/*
 * Base for the list adapters: it keeps the rows in one list and builds each holder from the binder
 * that createBinder picks for the view type. On bind it gives the item at that position to the
 * holder's binder, then sets click and long-click listeners on the row. Subclasses may set fields
 * on a binder before calling this bind.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items: MutableList<T> = ArrayList<T>()

    @JvmField
    var itemClickListener: OnItemClickListener? = null


    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must come from onCreateViewHolder here; any other holder type makes binding
        // fail with IllegalArgumentException.
        val baseViewHolder = holder as? BaseViewHolder<*>
            ?: throw IllegalArgumentException("The ViewHolder item must extend BaseViewHolder")
        @Suppress("UNCHECKED_CAST") val binder = baseViewHolder.binder as ItemBinder<T>
        binder.bind(items[position], position)

        // The listeners capture the position of this bind, and a row keeps it until it is bound
        // again.
        baseViewHolder.itemView.setOnClickListener(
            ItemClickListener(this, position, binder)
        )

        baseViewHolder.itemView.setOnLongClickListener(
            ItemLongClickListener(this, position)
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = createBinder(viewType)
        val itemView = binder.createView(parent)
        return BaseViewHolder(itemView, binder)
    }


    open fun getItem(position: Int): T {
        return items.get(position)
    }


    open fun setItems(items: List<T>?) {
        // The given list is copied in, so later changes to the caller's list are not seen; null
        // leaves the adapter empty.
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    abstract fun createBinder(viewType: Int): ItemBinder<T>


    fun interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}

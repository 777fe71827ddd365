/*
 * Ties a row view to its binder, calling bindViews once at creation so view lookups are not
 * repeated on each bind.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<T> : RecyclerView.ViewHolder {
    val binder: ItemBinder<T>

    constructor(itemView: View, binder: ItemBinder<T>) : super(itemView) {
        this.binder = binder
        this.binder.bindViews()
    }
}

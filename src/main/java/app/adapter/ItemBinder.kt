package app.adapter

import android.view.View
import android.view.ViewGroup

/**
 * Makes and fills the view of one item kind. createView runs first, then bindViews once per
 * holder, then bind for every position shown.
 */
interface ItemBinder<T> {
    fun createView(parent: ViewGroup): View

    fun bindViews()

    fun bind(data: T, position: Int)
}

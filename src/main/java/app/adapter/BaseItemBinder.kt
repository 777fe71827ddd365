package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates layoutRes() and keeps the item view, so bindViews can look its children up.
 */
abstract class BaseItemBinder<T> : ItemBinder<T> {
    var view: View? = null

    abstract fun layoutRes(): Int

    override fun createView(parent: ViewGroup): View {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutRes(), parent, false)
        view = itemView
        return itemView
    }

    override fun bindViews() {
    }

    fun findView(id: Int): View? {
        return view?.findViewById(id)
    }
}

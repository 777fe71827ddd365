/*
 * Shows one image per row: each Int item is a drawable resource ID passed straight to the row's
 * image view, so items must be resource IDs rather than positions or counts.
 */
package app.adapter

import android.widget.ImageView
import diary.daily.moods.secret.diary.lock.tracker.free.R

class PicAdapter : BaseRecyclerAdapter<Int>() {
    override fun createBinder(viewType: Int): ItemBinder<Int> {
        return PicBinder()
    }

    class PicBinder : BaseItemBinder<Int>() {
        var picView: ImageView? = null

        override fun layoutRes(): Int {
            return R.layout.item_pic
        }

        override fun bindViews() {
            picView = findView(R.id.pic) as ImageView?
        }

        override fun bind(data: Int, position: Int) {
            picView?.setImageResource(data)
        }
    }
}

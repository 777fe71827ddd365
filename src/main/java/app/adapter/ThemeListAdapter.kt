package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo
import diary.daily.moods.secret.diary.lock.tracker.free.R

/**
 * The pages of the theme screen: each shows a theme's picture, with a lock over it while the theme
 * is locked. ListObserver hands the whole list in through items.
 */
class ThemeListAdapter(val activity: Activity) : RecyclerView.Adapter<ThemeListAdapter.ThemeHolder>() {

    @JvmField
    var items: List<ThemeInfo> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        return ThemeHolder(LayoutInflater.from(activity).inflate(R.layout.item_theme, parent, false))
    }

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        val theme = items[position]
        theme.setImage(holder.picture)
        holder.lock.visibility = if (theme.isLock) View.VISIBLE else View.GONE
    }

    class ThemeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picture: ImageView = view.findViewById(R.id.picture)
        val lock: View = view.findViewById(R.id.lock)
    }
}

/*
 * Holds one diary theme: a background image source, a font color string, and a lock flag with a
 * price. It paints these onto views through Glide. Color strings that fail to parse fall back to a
 * fixed color.
 */
package diary.daily.moods.diary.lock.tracker.free.db.entity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class DiaryThemeInfo(
    var name: String = "",
    var bg: String = "",
    var colorFont: String = "",
    var isLock: Boolean = false,
    var price: Int = 100
) {
    /**
     * Leaves name and isLock untouched, so the theme keeps its identity and lock state.
     */
    fun copyDisplay(theme: DiaryThemeInfo) {
        bg = theme.bg
        colorFont = theme.colorFont
        price = theme.price
    }

    fun setBgImage(view: ImageView) {
        Glide.with(view).load(bg).centerCrop().into(view)
    }

    @SuppressLint("Range")
    fun getColor() = try {
        Color.parseColor(colorFont)
    } catch (e: Exception) {
        Color.parseColor("#FF7283")
    }

    fun setBg(view: View) {
        // An empty bg removes the current background and clears any Glide request tied to the
        // view.
        if (bg.isEmpty()) {
            view.background = null
            Glide.with(view).clear(view)
            return
        }
        // Sets the background asynchronously once loaded. The sizeless SimpleTarget makes Glide
        // decode at the original size.
        Glide.with(view).load(bg).centerCrop().into(object : SimpleTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                view.background = resource
            }
        })
    }
}

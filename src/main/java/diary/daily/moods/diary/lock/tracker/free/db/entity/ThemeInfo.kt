/*
 * Holds a page theme: full and small background images, top and bottom gradient colors, title and
 * accent colors, and lock and price. It applies these to views either as a gradient or as
 * Glide-loaded images. Each color getter falls back to a fixed color when its string fails to
 * parse.
 */
package diary.daily.moods.diary.lock.tracker.free.db.entity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import app.remoteconfig.Navigator

class ThemeInfo(
    var name: String = "",
    var bg: String = "",
    var bgSmall: String = "",
    var ct: String = "",
    var cb: String = "",
    var titleColor: String = "",
    var color: String = "",
    var isLock: Boolean = false,
    var price: Int = 100
) {

    /**
     * Copies every display field except bgSmall. Name and isLock are kept.
     */
    fun copyDisplay(theme: ThemeInfo) {
        bg = theme.bg
        ct = theme.ct
        cb = theme.cb
        titleColor = theme.titleColor
        color = theme.color
        price = theme.price
    }

    @SuppressLint("Range")
    fun getMonthColor() = try {
        Color.parseColor(titleColor)
    } catch (e: Exception) {
        Color.parseColor("#1B1B1B")
    }

    @SuppressLint("Range")
    fun getThemeColor() = try {
        Color.parseColor(color)
    } catch (e: Exception) {
        Color.parseColor("#FF7283")
    }

    @SuppressLint("Range")
    fun setBgColor(view: View) {
        try {
            val color1 = Color.parseColor(ct)
            val color2 = Color.parseColor(cb)
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    color1,
                    color2
                )
            )
            // Clears any Glide request tied to the view before the gradient is assigned.
            Glide.with(view).clear(view)
            view.background = gradientDrawable
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setImage(view: ImageView) {
        Glide.with(view).load(bg).centerCrop().into(view)
    }

    fun setBg(view: View) {
        // The decode size comes from Navigator.width and Navigator.height, not from the view's own
        // measure.
        Glide.with(view).load(bg).centerCrop().into(object : SimpleTarget<Drawable?>(Navigator.width, Navigator.height) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                view.background = resource
            }
        })
    }

    fun setBgSmall(view: View) {
        // Unlike setBg, there is no centerCrop and the image loads at its original size.
        Glide.with(view).load(bgSmall).into(object : SimpleTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                view.background = resource
            }
        })
    }
}

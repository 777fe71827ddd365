package app.remoteconfig

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import diary.daily.moods.secret.diary.lock.tracker.free.R
import java.security.MessageDigest

/**
 * Helpers every screen shares: the keyboard, the mood and weather icons, the diary fonts, the
 * screen size, links and the stored form of the PIN.
 */
object Navigator {
    /**
     * The assets folder that holds the diary fonts.
     */
    const val FONT_DIR = "fonts"

    /**
     * Int.MIN_VALUE until the first screen measures the display.
     */
    var width = Int.MIN_VALUE
    var height = Int.MIN_VALUE

    val moodIcons = listOf(R.drawable.ic_mood1, R.drawable.ic_mood2, R.drawable.ic_mood3, R.drawable.ic_mood4, R.drawable.ic_mood5)

    val weatherIcons = listOf(
        R.drawable.ic_weather1, R.drawable.ic_weather2, R.drawable.ic_weather3, R.drawable.ic_weather4, R.drawable.ic_weather5
    )

    /**
     * An index outside the list gives the first icon.
     */
    fun moodRes(index: Int): Int {
        return moodIcons.getOrElse(index) { moodIcons[0] }
    }

    fun weatherRes(index: Int): Int {
        return weatherIcons.getOrElse(index) { weatherIcons[0] }
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * An empty name gives the default face; any other is a file in the font folder.
     */
    fun loadTypeface(assets: AssetManager, name: String): Typeface {
        if (name.isEmpty()) {
            return Typeface.DEFAULT
        }
        return Typeface.createFromAsset(assets, "$FONT_DIR/$name")
    }

    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The PIN is stored only as its SHA-256 hash, in hex.
     */
    fun encodePin(pin: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}

/*
 * Base activity that draws its content edge to edge, records the real screen size into Navigator,
 * and repaints its background whenever the current theme differs from the one it last applied.
 * applyTheme runs on every onResume, so coming back from a screen that changed the theme repaints
 * this one. onStop asks the remote config manager, when one exists, for a fresh fetch.
 */
package app.ui.listeners

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.remoteconfig.Navigator
import app.remoteconfig.RemoteConfigManager
import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo
import diary.daily.moods.diary.lock.tracker.free.theme.ThemeManager
import diary.daily.moods.secret.diary.lock.tracker.free.R

abstract class BaseThemeActivity : AppCompatActivity() {

    var appliedTheme: ThemeInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(
            window, false
        )
        // Remember the real screen size once
        val currentWindow: Window? = window
        // Int.MIN_VALUE marks the size as not yet recorded, so only the first activity to get here
        // measures it; getRealSize includes the area under the system bars.
        if (currentWindow != null && Navigator.width == Int.MIN_VALUE) {
            val point = Point()
            currentWindow.windowManager.defaultDisplay.getRealSize(point)
            Navigator.width = point.x
            Navigator.height = point.y
        }
    }

    override fun onResume() {
        super.onResume()
        applyTheme()
    }

    override fun onStop() {
        super.onStop()
        RemoteConfigManager.instance?.fetchConfig()
    }

    val themeColor: Int
        get() = currentTheme.getThemeColor()

    val currentTheme: ThemeInfo
        get() = ThemeManager.current

    val monthColor: Int
        get() = currentTheme.getMonthColor()

    open fun applyTheme(): Boolean {
        val theme = currentTheme
        // The comparison uses equals, so an equal theme does nothing. The background goes on
        // R.id.bg_theme_view when the layout has one, and otherwise on the content root. The
        // method returns true only when it applied a theme, so subclasses can react.
        if (appliedTheme != theme) {
            appliedTheme = theme
            val contentView = findViewById<View>(
                android.R.id.content
            )
            val bgView = findViewById<View>(
                R.id.bg_theme_view
            )
            if (bgView != null) {
                theme.setBg(bgView)
            } else {
                theme.setBgColor(contentView)
            }
            return true
        }
        return false
    }
}

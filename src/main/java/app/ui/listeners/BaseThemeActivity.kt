package app.ui.listeners

import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.Window
import app.remoteconfig.Navigator
import app.remoteconfig.RemoteConfigManager
import diary.daily.moods.diary.lock.tracker.free.db.entity.ThemeInfo
import diary.daily.moods.diary.lock.tracker.free.theme.ThemeManager
import diary.daily.moods.secret.diary.lock.tracker.free.R
import e.h_2
import k0.b0_2

abstract class BaseThemeActivity : h_2() {

    var appliedTheme: ThemeInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b0_2.a(
            window, false
        )
        // Remember the real screen size once
        val currentWindow: Window? = window
        // Int.MIN_VALUE means the size is not yet measured, so only the first activity with a
        // window measures it and later ones reuse it.
        if (currentWindow != null && Navigator.screenWidth == Int.MIN_VALUE) {
            val point = Point()
            // getRealSize reports the whole display, including areas taken by system bars.
            currentWindow.windowManager.defaultDisplay.getRealSize(point)
            Navigator.screenWidth = point.x
            Navigator.screenHeight = point.y
        }
    }

    override fun onResume() {
        super.onResume()
        // The theme is re-checked on every resume, so a theme changed on another screen shows up
        // when the user comes back.
        applyTheme()
    }

    override fun onStop() {
        super.onStop()
        RemoteConfigManager.getInstance().fetchConfig()
    }

    val themeColor2: Int
        get() = currentTheme.themeColor

    val currentTheme: ThemeInfo
        get() = ThemeManager.getCurrent()

    val monthColor2: Int
        get() = currentTheme.monthColor

    /**
     * Returns true only when the current theme differs from the last one applied here, letting
     * overrides know whether to restyle their own views.
     */
    open fun applyTheme(): Boolean {
        val theme = currentTheme
        if (appliedTheme != theme) {
            appliedTheme = theme!!
            val contentView = findViewById<View>(
                android.R.id.content
            )
            val bgView = findViewById<View>(
                R.id.bg_theme_view
            )
            // A layout with bg_theme_view gets the full background; any other layout only gets a
            // background colour on the content root.
            if (bgView != null) {
                theme!!.setBg(bgView)
            } else {
                theme!!.setBgColor(contentView)
            }
            return true
        }
        return false
    }
}

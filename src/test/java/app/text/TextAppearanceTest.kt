/*
 * Tests how TextAppearance reads a style and applies it to a TextPaint, including its fallback
 * typeface when no font resource loads and how it fakes a style the typeface lacks. It also covers
 * AppliedFontCallback passing typefaces to a target's handle, the theme lookup helpers, the clamp
 * on font weight adjustment and the font scale checks. The styles' values are known here only
 * through what the assertions expect.
 */
package app.text

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.text.TextPaint
import org.robolectric.RuntimeEnvironment
import com.google.android.material.resources.TextAppearanceFontCallback
import diary.daily.moods.secret.diary.lock.tracker.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import typography.TypefaceHandle
import typography.TypefaceOwner

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextAppearanceTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Records each callback in order, with its fromCache flag, so tests can check what was
     * delivered and when.
     */
    private class Recorder : TextAppearanceFontCallback() {
        val events = mutableListOf<String>()
        var typeface: Typeface? = null
        override fun onFontRetrieved(typeface: Typeface, fromCache: Boolean) {
            this.typeface = typeface
            events += "retrieved $fromCache"
        }
        override fun onFontRetrievalFailed(reason: Int) {
            events += "failed $reason"
        }
    }

    @Test
    fun applyToPaintSetsSizeColourShadowSpacingAndFont() {
        val paint = TextPaint()
        val callback = Recorder()

        TextAppearance(context, R.style.TextAppearanceMonoBold).applyToPaint(context, paint, callback)

        assertEquals(20f, paint.textSize)
        assertEquals(0xff112233.toInt(), paint.color)
        assertEquals(0xff00ff00.toInt(), paint.shadowLayerColor)
        assertEquals(2f, paint.shadowLayerRadius)
        assertEquals(0.5f, paint.letterSpacing)
        assertSame(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD), paint.typeface)
        // The typeface already carries the bold weight, so no fake bold is added.
        assertFalse(paint.isFakeBoldText)
        // No font resource: the fallback reaches the callback at once, as cached.
        assertEquals(listOf("retrieved true"), callback.events)
    }

    @Test
    fun fallbackUsesTheFamilyNameWithTheStyle() {
        val font = TextAppearance(context, R.style.TextAppearanceSerifItalic).loadFont(context)

        assertSame(Typeface.create("serif", Typeface.ITALIC), font)
    }

    @Test
    fun missingStyleOnTheTypefaceIsFaked() {
        val paint = TextPaint()

        // Typeface.DEFAULT is not italic, so a negative text skew stands in for the italic, and
        // fake bold stays off.
        TextAppearance(context, R.style.TextAppearanceSerifItalic).applyTypeface(context, paint, Typeface.DEFAULT)

        assertEquals(-0.25f, paint.textSkewX)
        assertFalse(paint.isFakeBoldText)
        // No letter spacing in the style: the paint keeps its own.
        assertEquals(0f, paint.letterSpacing)
    }

    @Test
    fun aReferenceThatIsNoFontReportsFailureAfterPaintingTheFallback() {
        val paint = TextPaint()
        val callback = Recorder()
        val appearance = TextAppearance(context, R.style.TextAppearanceNoFont)

        // The fallback typeface is painted at once, while the failure is posted to the main looper
        // instead of being reported inline.
        appearance.applyToPaint(context, paint, callback)
        assertTrue(callback.events.isEmpty())
        assertSame(appearance.font, paint.typeface)
        // Running the main looper delivers the posted failure.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failed -3"), callback.events)
        // After the failure, the appearance counts its font as resolved.
        assertTrue(appearance.fontResolved)
    }

    /**
     * Joins TypefaceOwner, which carries the handle, with the FontTarget type that
     * AppliedFontCallback accepts.
     */
    private class Target : TypefaceOwner(), AppliedFontCallback.FontTarget

    /**
     * Logs each typeface and recalculate call, while changes sets what updateTypeface reports.
     */
    private class Handle(val changes: Boolean) : TypefaceHandle {
        val events = mutableListOf<Any?>()
        override fun updateTypeface(typeface: Typeface?): Boolean {
            events += typeface
            return changes
        }
        override fun recalculate(force: Boolean) {
            events += "recalculate $force"
        }
    }

    @Test
    fun appliedFontCallbackPassesFallbackOnFailureAndStopsWhenDisabled() {
        val handle = Handle(true)
        val callback = AppliedFontCallback(Target().apply { this.handle = handle }, Typeface.SERIF)

        // The failure hands the SERIF fallback to the handle, and because the handle reports a
        // change, recalculate(false) follows.
        callback.onFontRetrievalFailed(1)
        callback.disabled = true
        // Once the callback is disabled, a retrieved font no longer reaches the handle.
        callback.onFontRetrieved(Typeface.MONOSPACE, false)

        assertEquals(listOf<Any?>(Typeface.SERIF, "recalculate false"), handle.events)
    }

    @Test
    fun unchangedTypefaceIsNotRecalculated() {
        val handle = Handle(false)

        // A null fallback is accepted, and because updateTypeface returns false, recalculate is
        // skipped.
        AppliedFontCallback(Target().apply { this.handle = handle }, null).onFontRetrieved(Typeface.MONOSPACE, true)

        assertEquals(listOf<Any?>(Typeface.MONOSPACE), handle.events)
    }

    @Test
    fun themeHelpersFallBackOrThrow() {
        context.setTheme(R.style.AppTheme)
        // The lookup resolves to true even though the default passed is false.
        assertTrue(ThemeAttributes.resolveThemeBoolean(context, android.R.attr.windowNoTitle, false))
        // A colour attribute is not a boolean: the default comes back.
        assertTrue(ThemeAttributes.resolveThemeBoolean(context, android.R.attr.colorPrimary, true))
        // AppTheme gives fontFamily no value, so the lookup returns null and the require variant
        // throws with the caller name leading its message.
        assertNull(ThemeAttributes.resolveThemeAttribute(context, R.attr.fontFamily))
        try {
            ThemeAttributes.requireThemeAttribute(context, R.attr.fontFamily, "Caller")
            throw AssertionError("no exception")
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.startsWith("Caller requires a value for the"))
        }
    }

    @Test
    fun fontWeightAdjustmentIsClampedTo1000() {
        // The bold typeface has weight 700, and adding 400 gives 1100, which is clamped to 1000.
        context.resources.configuration.fontWeightAdjustment = 400
        val paint = TextPaint()

        TextAppearance(context, R.style.TextAppearanceMonoBold)
            .applyTypeface(context, paint, Typeface.create(Typeface.MONOSPACE, Typeface.BOLD))

        assertEquals(1000, paint.typeface.weight)
    }

    @Test
    fun fontScaleThresholds() {
        // A scale of 1.3 counts as large but stays below the extra-large threshold.
        context.resources.configuration.fontScale = 1.3f
        assertTrue(ThemeResources.isLargeFontScale(context))
        assertFalse(ThemeResources.isExtraLargeFontScale(context))
    }
}

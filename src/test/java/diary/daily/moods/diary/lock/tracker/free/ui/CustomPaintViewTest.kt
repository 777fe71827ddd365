/*
 * Draws CustomPaintView, laid out at 100 by 100, into bitmaps in Robolectric's native graphics
 * mode and checks which pixels are painted: its guide lines, and a touch stroke repeated around
 * the centre.
 */
package diary.daily.moods.diary.lock.tracker.free.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomPaintViewTest {
    private val view = CustomPaintView(RuntimeEnvironment.getApplication(), null).apply { layout(0, 0, 100, 100) }

    // Whether any pixel within one of (x, y) is drawn.
    private fun Bitmap.drawnNear(x: Int, y: Int) =
        (x - 1..x + 1).any { i -> (y - 1..y + 1).any { j -> Color.alpha(getPixel(i, j)) != 0 } }

    @Test
    fun gridLinesRunFromTheCentreHalfASegmentOffStraightDown() {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)

        view.draw(Canvas(bitmap))

        // 4 segments: the lines run to the four corners.
        listOf(20 to 80, 80 to 80, 80 to 20, 20 to 20).forEach { (x, y) -> assertTrue(bitmap.drawnNear(x, y)) }
        // With 4 segments of 90°, half a segment off straight down is 45°, so the lines reach the
        // corners and nothing lies below the centre.
        assertFalse(bitmap.drawnNear(50, 85))
    }

    @Test
    fun aStrokeIsRepeatedOncePerSegment() {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.canvas = Canvas(bitmap)

        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 10f, 0))
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50f, 20f, 0))

        // The stroke from (50,10) to (50,20) is turned about (50,50) by 90° at a time, giving
        // right, bottom and left copies; draw() isn't called, so no guide line marks (30,30).
        listOf(50 to 15, 85 to 50, 50 to 85, 15 to 50).forEach { (x, y) -> assertTrue(bitmap.drawnNear(x, y)) }
        assertFalse(bitmap.drawnNear(30, 30))
        // OR with black makes alpha full, so edge smoothing can't matter; the colour must be pure
        // red.
        assertEquals(Color.RED, bitmap.getPixel(50, 15) or Color.BLACK)
    }
}

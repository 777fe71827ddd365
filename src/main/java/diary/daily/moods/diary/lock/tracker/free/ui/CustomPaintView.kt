/*
 * Draws strokes that repeat around the view's centre. Each touch point becomes a segment that is
 * drawn segments times on canvas, with the canvas rotated 360/segments degrees between copies, so
 * the stroke gets that many-fold rotational symmetry. onTouchEvent passes points to drawRadial,
 * which keeps lastPoint as the start of the next segment and asks for a redraw. onDraw paints
 * bitmap, if there is one, and then draws spokes over it that split the view into the same number
 * of wedges.
 */
package diary.daily.moods.diary.lock.tracker.free.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

class CustomPaintView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var bitmap: Bitmap? = null
    val gridPaint: Paint
    var canvas: Canvas? = null
    val bitmapPaint: Paint
    val touchPaint: Paint
    var lastPoint = PointF(0f, 0f)
    /**
     * A value of zero or less leaves both drawing loops empty, so no spokes and no strokes are
     * drawn.
     */
    var segments: Int = 4

    init {
        gridPaint = Paint()
        gridPaint.color = Color.GRAY
        gridPaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            1f,
            context.resources.displayMetrics
        ).toInt().toFloat()
        gridPaint.flags = Paint.ANTI_ALIAS_FLAG
        gridPaint.isAntiAlias = true

        bitmapPaint = Paint()

        touchPaint = Paint()
        touchPaint.color = Color.RED
        touchPaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            1f,
            context.resources.displayMetrics
        ).toInt().toFloat()
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.apply {
            bitmap?.also { drawBitmap(it, 0f, 0f, bitmapPaint) }

            // The loop below rotates the canvas step by step, and restore() undoes that so later
            // drawing is not left rotated.
            save()

            val currentDegree = 360f / segments
            var beansZero = width / 2f
            var bottomZero = height / 2f

            // Half the diagonal, so a spoke from the centre reaches at least the view's edge at
            // any angle; a 200×100 view gives about 111.8.
            var radius = Math.sqrt((beansZero * beansZero + bottomZero * bottomZero).toDouble())
            // Start angle half a wedge before -π/2; with 4 segments it is -3π/4. Because y is
            // subtracted, the end point falls below and left of the centre, at about (20.9, 129.1)
            // in a 200×100 view, past the bottom edge.
            val lastArc = -Math.PI / 2 - 2 * Math.PI / segments / 2
            val endX = (Math.cos(lastArc) * radius).toFloat() + beansZero
            val endY = bottomZero - (Math.sin(lastArc) * radius).toFloat()

            (1..segments).forEach {
                drawLines(
                    floatArrayOf(
                        beansZero,
                        bottomZero,
                        endX,
                        endY
                    ),
                    gridPaint
                )

                rotate(currentDegree, width / 2f, height / 2f)
            }

            restore()
        }
    }

    fun drawRadial(x: Float, y: Float) {
        canvas?.apply {
            save()

            val currentDegree = 360f / segments

            (1..segments).forEach {
                // When the point equals lastPoint, for example a tap lifted without moving, a dot
                // is drawn in place of a zero-length line.
                if (lastPoint.x == x && lastPoint.y == y) {
                    drawPoint(x, y, touchPaint)
                } else {
                    drawLines(floatArrayOf(lastPoint.x, lastPoint.y, x, y), touchPaint)
                }

                // rotate around the centre of this view, not of the backing canvas
                rotate(currentDegree, this@CustomPaintView.width / 2f, this@CustomPaintView.height / 2f)
            }

            restore()
        }

        // This is updated even when canvas is null, so the next segment always starts from this
        // point.
        lastPoint = PointF(x, y)

        // postInvalidate, unlike invalidate, can also be called from threads other than the UI
        // thread.
        postInvalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when {
            // DOWN only records the start point; returning true keeps the MOVE and UP events of
            // the same gesture coming to this view.
            event?.action == MotionEvent.ACTION_DOWN -> {
                lastPoint = PointF(event.x, event.y)
                true
            }

            event?.action == MotionEvent.ACTION_MOVE -> {
                Log.e("zzzz", "onTouchEvent " + event)
                drawRadial(event.x, event.y)

                true
            }

            event?.action == MotionEvent.ACTION_UP -> {
                Log.e("zzzz", "onTouchEvent " + event)
                drawRadial(event.x, event.y)

                true
            }

            else -> super.onTouchEvent(event)
        }
    }
}

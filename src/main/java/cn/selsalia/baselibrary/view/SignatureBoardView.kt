/*
 * Collects touch points into one Path and redraws it with a round-capped black stroke. Each
 * finger-down starts a new sub-path, so separate strokes are not joined. clear resets the path,
 * and isEmpty tells whether anything has been drawn since.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 签名板：画出手指划过的路径。
 */
class SignatureBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val mPath = Path()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mPath.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> mPath.lineTo(event.x, event.y)
        }
        invalidate()
        // Returning true claims the gesture from its down event, so the move events keep arriving.
        // Other actions only trigger a redraw.
        return true
    }

    fun clear() {
        mPath.reset()
        invalidate()
    }

    fun isEmpty() = mPath.isEmpty

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(mPath, mPaint)
    }
}

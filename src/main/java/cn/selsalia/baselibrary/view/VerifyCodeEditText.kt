/*
 * Turns an EditText into a row of code boxes that shows one filled dot per typed character instead
 * of the text. The boxes are mItemCount rounded rectangles spread across the width. init reads the
 * attributes, onSizeChanged turns them into box geometry, and onDraw walks the boxes left to
 * right. The box at the next input position is highlighted and can carry a drawn cursor bar.
 * onTextChanged keeps mInputLength current; once it reaches the box count, the view disables
 * itself and passes the text to the completion listener. The Blink runnable reposts itself every
 * BLINK ms while focused and invalidates, and onDraw flips mIsDrawCursor on each pass so the bar
 * shows on every other draw.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import cn.selsalia.baselibrary.R

class VerifyCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * 画笔。
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    //画笔粗细
    private var mCornerPx = 0f
    /**
     * Stroke width, also used as a margin on each side of a box so its outline stays inside the
     * view; mItemPaddingPx is the gap between neighbouring boxes.
     */
    private var mStrokeWidthPx = 0f
    private var mItemPaddingPx = 0f

    //条目数
    private var mItemCount = 0

    //条目宽度
    private var mItemWidth = 0f

    //绘制位置
    private var mLeft = 0f
    /**
     * mTop and mBottom are fixed by onSizeChanged, while mLeft and mRight are reset at the start
     * of onDraw and advanced box by box.
     */
    private var mTop = 0f
    private var mRight = 0f
    private var mBottom = 0f

    /**
     * Set through setInputCompleteListener and called with the full text once the length reaches
     * mItemCount.
     */
    private var mInputCompleteListener: ((code: String) -> Unit)? = null

    /**
     * Current text length; it picks the highlighted box, the number of dots drawn and whether a
     * cursor can appear.
     */
    private var mInputLength = 0

    //圆点的画笔
    private val mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //圆半径
    private val mCircleRadius by lazy { circleRadius(context) }

    /**
     * 正常状态下条目颜色
     */
    private var mNormalColor = 0;

    /**
     * 选中状态下条目颜色
     */
    private var mSelectedColor = 0;

    /**
     * 是否显示光标
     */
    private var mCursorVisible = true

    init {
        //条目默认颜色和选中颜色
        mNormalColor = ContextCompat.getColor(context, R.color.ui_DCDCDC);
        mSelectedColor = ContextCompat.getColor(context, R.color.colorPrimary);

        //去除光标
        setBackgroundColor(Color.TRANSPARENT)
        // This hides only the platform cursor; the bar drawn in onDraw is governed separately by
        // mCursorVisible.
        setCursorVisible(false)
        setEnabled(true)

        //初始化手工定义属性
        val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeEditText)
        // Defaults when an attribute is absent: corners 0, stroke 0, padding 10 px, count 1.
        mCornerPx = typedArray.getDimensionPixelSize(R.styleable.VerifyCodeEditText_et_corners, 0)
            .toFloat()
        mStrokeWidthPx =
            typedArray.getDimensionPixelSize(R.styleable.VerifyCodeEditText_et_stroke_width, 0)
                .toFloat()
        mItemPaddingPx =
            typedArray.getDimensionPixelSize(R.styleable.VerifyCodeEditText_et_padding, 10)
                .toFloat()
        mItemCount = typedArray.getInt(R.styleable.VerifyCodeEditText_et_count, 1);

        Log.i(TAG, "cornerPx: $mCornerPx  strokeWidthPx:$mStrokeWidthPx");
        // Recycled only after every attribute has been read into fields.
        typedArray.recycle()

        // 内边框画笔
        mPaint.setColor(mNormalColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidthPx);


        mCirclePaint.setColor(ContextCompat.getColor(context, R.color.ui_1D1E1E))
        mCirclePaint.setStyle(Paint.Style.FILL)
    }


    //尺寸发生变化
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //根据行数和空格还有view宽计算item宽
        val totalSpaceWidth = mItemPaddingPx * (mItemCount - 1)
        val totalItemWidth = w - totalSpaceWidth
        val oneWidth = totalItemWidth / mItemCount - (2 * mStrokeWidthPx)


        mItemWidth = oneWidth
        mLeft = 0f + mStrokeWidthPx
        mTop = 0f + mStrokeWidthPx
        mRight = mLeft + mItemWidth
        mBottom = h - mStrokeWidthPx - 0f
    }

    private var mBlink: Blink? = null
    private var mIsDrawCursor = false


    //绘制
    override fun onDraw(canvas: Canvas) {
        // Reset is required because the previous pass left mLeft and mRight past the last box.
        mLeft = 0 + mStrokeWidthPx
        mRight = mLeft + mItemWidth


        var cursorCenterX = 0f

        //开始绘制
        for (i in 0 until mItemCount) {
            // Only the box whose index equals the text length is highlighted and records where the
            // cursor goes. When the input is full, no box matches and cursorCenterX stays 0.
            if (i == mInputLength) {
                mPaint.setColor(mSelectedColor)
                cursorCenterX = mLeft + mItemWidth / 2
            } else {
                mPaint.setColor(mNormalColor)
            }
            canvas.drawRoundRect(mLeft, mTop, mRight, mBottom, mCornerPx, mCornerPx, mPaint)

            //绘制完线然后挪位置
            mLeft = mRight + mStrokeWidthPx + mItemPaddingPx + mStrokeWidthPx
            mRight = mLeft + mItemWidth
        }

        // Dots sit at the vertical middle of the view and advance by the same step as the boxes,
        // one per typed character.
        var left = mItemWidth / 2
        val top = (measuredHeight / 2).toFloat()
        getBaseLineY(mCirclePaint, top)
        val bottom = top

        repeat(mInputLength) {
            canvas.drawCircle(left, bottom, mCircleRadius.toFloat(), mCirclePaint)
            left += mItemWidth + mItemPaddingPx + (2 * mStrokeWidthPx)
        }

        //判断是否绘制光标
        if (mCursorVisible && mInputLength < mItemCount) {
            // Each draw flips mIsDrawCursor, so the bar appears on alternate draws; Blink's
            // invalidate every BLINK ms produces the on/off rhythm.
            if (mIsDrawCursor) {
                mIsDrawCursor = false
                mPaint.setColor(mSelectedColor)
                val cursorOffsetPx = 16
                // A bar one stroke wide starting at the centre of the highlighted box, inset 16 px
                // from the box's top and bottom.
                canvas.drawRect(
                        cursorCenterX,
                        mTop + cursorOffsetPx,
                        cursorCenterX + mStrokeWidthPx,
                        mBottom - cursorOffsetPx,
                        mPaint
                )
            } else {
                mIsDrawCursor = true
            }
        }
    }

    private fun getBaseLineY(paint: Paint, centerY: Float): Float {
        val fontMetrics = paint.fontMetrics
        val offset = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
        val baseLineY = centerY + offset
        return baseLineY
    }


    override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            lengthBefore: Int,
            lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        mInputLength = text?.length ?: 0


        //判断是否输入完成，加判断是防止非法输入数量超标
        if (mInputLength >= mItemCount) {
            mIsDrawCursor = false
            setEnabled(false)
            mInputCompleteListener?.invoke(text.toString())
        } else {
            // Only restarts blinking if a Blink already exists, which happens after the first
            // focus gain.
            resumeBlink()
        }

    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log.i(TAG, "onWindowFocusChanged: $hasWindowFocus")
        // Losing window focus cancels pending blinks; regaining it clears the cancel flag before
        // makeBlink reposts.
        if (hasWindowFocus) {
            mBlink?.unCancel()
            makeBlink()
        } else {
            mBlink?.cancel()
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            makeBlink()
        }
    }

    fun setInputCompleteListener(listener: (code: String) -> Unit) {
        mInputCompleteListener = listener
    }


    fun clearText() {
        // setText("") runs onTextChanged with length 0, which resets the box highlight before the
        // view is enabled again.
        setText("")
        setEnabled(true)
    }






    //闪烁
    inner class Blink : Runnable {
        private var mCancelled = false
        /**
         * A cancelled runnable does nothing, even if a copy was already queued. Otherwise it drops
         * duplicate posts and keeps reposting itself only while shouldBlink holds.
         */
        override fun run() {
            if (mCancelled) {
                return
            }
            removeCallbacks(this)
            if (shouldBlink()) {
                if (layout != null) {
                    invalidate()
                }
                postDelayed(this, BLINK)
            }
        }

        fun cancel() {
            if (!mCancelled) {
                removeCallbacks(this)
                mCancelled = true
            }
        }

        /**
         * Clears the flag without posting anything, so callers follow it with makeBlink.
         */
        fun unCancel() {
            mCancelled = false
        }
    }

    private fun suspendBlink() {
        mBlink?.cancel()
    }

    private fun resumeBlink() {
        if (mBlink != null) {
            mBlink?.unCancel()
            makeBlink()
        }
    }

    private fun makeBlink() {
        // Creates the runnable lazily on first use and replaces any pending post, so only one
        // blink is ever queued.
        if (shouldBlink()) {
            if (mBlink == null) {
                mBlink = Blink()
            }
            removeCallbacks(mBlink)
            postDelayed(mBlink, BLINK)
        } else {
            if (mBlink != null) {
                removeCallbacks(mBlink)
            }
        }
    }

    /**
     * True only when the drawn cursor is enabled, the view has focus, and the selection is valid
     * and collapsed to a single point.
     */
    private fun shouldBlink(): Boolean {
        if (!mCursorVisible || !isFocused()) {
            return false
        } else {
            val start = getSelectionStart()
            if (start < 0) {
                return false
            } else {
                val end = getSelectionEnd()
                if (end < 0) {
                    return false
                } else {
                    return start == end
                }
            }
        }
    }


    companion object {
        /**
         * Blink interval in milliseconds.
         */
        const val BLINK = 500L

        const val DEFAULT_CODE_HEIGHT = 150

        const val DEFAULT_CODE_LENGTH = 6 // 默认验证码长度

        const val DEFAULT_CODE_MARGIN = 20f

        const val DEFAULT_CODE_WIDTH = 150

        const val TAG = "wxm"
    }
}

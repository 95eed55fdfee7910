/*
 * Shows a slider captcha built in code: it fetches a background and a puzzle piece as Base64
 * images, lets the user slide the piece with a SeekBar, and sends the released position to the
 * server. getCaptcha runs once the view exists and again after every failed check, replacing
 * mToken each time, and checkCaptcha pairs the position with that token. On success the dialog
 * closes and the listener gets the token and the point JSON joined by "---".
 */
package cn.selsalia.jsycargoownerclient.login.captcha

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import cn.selsalia.baselibrary.common.captcha.CaptchaCheckOt
import cn.selsalia.baselibrary.common.captcha.CaptchaGetOt
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.dp2px
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import kotlinx.coroutines.launch

/**
 * 滑块验证：拖动滑块把拼图移到缺口处，校验通过后回调 captchaVerification（token---pointJson），
 * 获取短信验证码和密码登录时随请求提交。
 */
class BlockPuzzleDialog : DialogFragment() {
    /**
     * Read only when a check passes; if it is null, a passed captcha just closes the dialog.
     */
    private var mListener: ((String) -> Unit)? = null
    /**
     * Token of the captcha now shown; replaced by every fetch and sent with every check.
     */
    private var mToken = ""
    private lateinit var mBackground: ImageView
    private lateinit var mPiece: ImageView
    private lateinit var mSeekBar: SeekBar

    fun setOnResultsListener(listener: (String) -> Unit) {
        mListener = listener
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        mBackground = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
        mPiece = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
        // The progress is the piece's left edge in the image's pixels, the x the check compares.
        mSeekBar = SeekBar(context)
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The piece shifts by the progress taken as dp, the same unit getCaptcha sizes the
                // images in, so it stays on the background's scale; e.g. progress 40 moves it
                // dp2px(40) screen pixels.
                mPiece.translationX = dp2px(progress.toFloat()).toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // The check is sent once, when the finger lifts, not on each progress change.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                checkCaptcha(seekBar.progress)
            }
        })
        val puzzle = FrameLayout(context).apply {
            // Zero-sized until getCaptcha sets sizes from the decoded bitmaps; the piece is
            // stacked over the background's left edge.
            addView(mBackground, FrameLayout.LayoutParams(0, 0))
            addView(mPiece, FrameLayout.LayoutParams(0, 0))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp2px(12f), dp2px(12f), dp2px(12f), dp2px(12f))
            addView(TextView(context).apply { text = "请完成安全验证" })
            addView(puzzle)
            addView(TextView(context).apply { text = "向右拖动滑块填充拼图" })
            addView(mSeekBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getCaptcha()
    }

    private fun getCaptcha() {
        lifecycleScope.launch {
            RemoteDataSource.getAsync(CaptchaGetOt()).collect {
                it.handleResult { result ->
                    mToken = result.token ?: ""
                    val background = decode(result.originalImageBase64)
                    val piece = decode(result.jigsawImageBase64)
                    mBackground.setImageBitmap(background)
                    mPiece.setImageBitmap(piece)
                    // Each bitmap pixel is laid out as one dp, so both images keep their
                    // proportions to each other and to the SeekBar range.
                    mBackground.layoutParams = FrameLayout.LayoutParams(dp2px(background.width.toFloat()), dp2px(background.height.toFloat()))
                    mPiece.layoutParams = FrameLayout.LayoutParams(dp2px(piece.width.toFloat()), dp2px(piece.height.toFloat()))
                    // The range ends with the piece's right edge on the background's right edge;
                    // e.g. a 310 px background and a 47 px piece give max 263.
                    mSeekBar.max = background.width - piece.width
                    // Puts the slider back at the left for the new captcha.
                    mSeekBar.progress = 0
                }
            }
        }
    }

    /**
     * Decodes Base64 text into a Bitmap; a null string is decoded as empty text.
     */
    private fun decode(base64: String?) = Base64.decode(base64 ?: "", Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    private fun checkCaptcha(x: Int) {
        // The point goes as JSON text with x from the slider and a fixed y; the same text is
        // passed on in the result.
        val pointJson = "{\"x\":$x,\"y\":5}"
        lifecycleScope.launch {
            RemoteDataSource.checkAsync(CaptchaCheckOt(pointJson = pointJson, token = mToken)).collect {
                // Each captcha is checked once: a failed slide gets a new one.
                it.handleResult({ msg ->
                    showShortToast(msg)
                    getCaptcha()
                }) {
                    dismiss()
                    // Token and point joined by "---"; e.g. token abc and x 120 give
                    // abc---{"x":120,"y":5}.
                    mListener?.invoke("$mToken---$pointJson")
                }
            }
        }
    }
}

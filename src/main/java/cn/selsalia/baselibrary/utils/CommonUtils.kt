package cn.selsalia.baselibrary.utils

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import cn.selsalia.baselibrary.base.BaseApplication
import java.text.DecimalFormat

/** A short toast; safe to call from any thread. Nothing shows for an empty message. */
fun showShortToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    val show = { Toast.makeText(BaseApplication.application, msg, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

@ColorInt
fun getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApplication.application, id)

fun getCompatDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(BaseApplication.application, id)

fun dp2px(dp: Float): Int = (dp * BaseApplication.application.resources.displayMetrics.density + 0.5f).toInt()

/** Always two decimals, e.g. 3.0 -> "3.00". */
fun Double.toDecimal2(): String = DecimalFormat("0.00").format(this)

/** Thousands separators and two decimals, e.g. 12345.6 -> "12,345.60". */
fun Double.addComma(): String = DecimalFormat("#,##0.00").format(this)

/** The parts joined, or "" when any part is missing, so a separator or unit never stands alone. */
fun combineString(vararg parts: Any?): String =
    if (parts.any { it == null || it.toString().isBlank() }) "" else parts.joinToString("")

/** text followed by suffix in suffixColor. */
fun buildSpan(text: String, suffix: String, @ColorInt suffixColor: Int): CharSequence =
    SpannableStringBuilder(text).append(suffix, ForegroundColorSpan(suffixColor), 0)

/** Registers a launcher for an activity's result; call it before the caller starts. */
fun registerActivityResult(caller: ActivityResultCaller, callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback(it) }

/*
 * A vertical title bar that inflates a status-bar placeholder, a back icon and a title. It then
 * applies the TitleView styleable attributes for title text, icon, background, title colour and
 * back visibility. A click on the back icon calls titleBackListener when one is set; otherwise it
 * finishes the context when that context is an Activity. The explicit getter and setters sit
 * beside the properties for callers that use method names.
 */
package cn.selsalia.baselibrary.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import cn.selsalia.baselibrary.R

/**
 * 标题栏：状态栏占位 + 返回键 + 标题。返回键默认关闭所在的Activity。
 */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val mIvBack: ImageView
    private val mTvTitle: TextView

    //状态栏占位，高度由页面设置
    @get:JvmName("placeHolder")
    val placeHolderView: View

    /**
     * Renamed on the JVM because the property setter would clash with setTitleBackListener, which
     * takes the same function type. titleName below is renamed for the same reason.
     */
    @set:JvmName("titleBackListener")
    var titleBackListener: (() -> Unit)? = null

    @set:JvmName("titleName")
    var titleName: String
        get() = mTvTitle.text.toString()
        set(value) {
            mTvTitle.text = value
        }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.baselib_title_view, this, true)
        placeHolderView = ViewCompat.requireViewById(this, R.id.placeholder_view)
        mIvBack = ViewCompat.requireViewById(this, R.id.iv_title_back)
        mTvTitle = ViewCompat.requireViewById(this, R.id.tv_title_name)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        mTvTitle.text = typedArray.getString(R.styleable.TitleView_titleName)
        typedArray.getDrawable(R.styleable.TitleView_title_back_icon)?.let { mIvBack.setImageDrawable(it) }
        typedArray.getDrawable(R.styleable.TitleView_title_background)?.let { background = it }
        // Without this check, a missing title_color would read as 0, which is transparent. With
        // it, the layout's own colour stays.
        if (typedArray.hasValue(R.styleable.TitleView_title_color)) {
            mTvTitle.setTextColor(typedArray.getColor(R.styleable.TitleView_title_color, 0))
        }
        mIvBack.visibility =
            if (typedArray.getBoolean(R.styleable.TitleView_title_show_back, true)) View.VISIBLE else View.GONE
        typedArray.recycle()

        mIvBack.setOnClickListener {
            // The listener is read at click time, so one set later applies. If the context is a
            // wrapper rather than an Activity, the click does nothing.
            val listener = titleBackListener
            if (listener != null) listener() else (context as? Activity)?.finish()
        }
    }

    fun getPlaceHolderView(): View = placeHolderView

    fun setTitleName(name: String) {
        titleName = name
    }

    fun setTitleBackListener(listener: () -> Unit) {
        titleBackListener = listener
    }
}

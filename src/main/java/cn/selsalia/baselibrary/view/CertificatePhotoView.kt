/*
 * Shows one certificate photo slot built in code: an image, a centered hint and a delete icon at
 * the top end. loadImage decides which of them show and whether the photo takes clicks. A click on
 * the photo asks the caller, through the camera listener, for a picture, and the delete icon
 * empties the slot before telling the caller.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.selsalia.baselibrary.R
import com.bumptech.glide.Glide

/**
 * 证件照片：空时点击拍照上传，有图时显示图片，可删除时右上角显示删除键。
 */
class CertificatePhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mIvPhoto = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val mTvHint = TextView(context).apply { text = "点击上传"; setTextColor(0xFF666666.toInt()) }
    private val mIvDelete = ImageView(context).apply {
        setImageResource(R.drawable.baselib_ic_delete)
        visibility = View.GONE
    }
    private var mClickCameraListener: (() -> Unit)? = null
    private var mDeleteImageListener: (() -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.baselib_bg_photo)
        // Added in drawing order, so the delete icon sits above the photo and the hint.
        addView(mIvPhoto, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(mTvHint, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(mIvDelete, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        mIvPhoto.setOnClickListener { mClickCameraListener?.invoke() }
        // Leaves the same display that loadImage with an empty url would.
        mIvDelete.setOnClickListener {
            mIvPhoto.setImageDrawable(null)
            mTvHint.visibility = View.VISIBLE
            mIvDelete.visibility = View.GONE
            mDeleteImageListener?.invoke()
        }
    }

    /**
     * @param canDelete 是否可以删除（可编辑）
     */
    fun loadImage(url: String?, canDelete: Boolean) {
        val hasImage = !url.isNullOrEmpty()
        if (hasImage) Glide.with(this).load(url).into(mIvPhoto) else mIvPhoto.setImageDrawable(null)
        mTvHint.visibility = if (hasImage) View.GONE else View.VISIBLE
        mIvDelete.visibility = if (hasImage && canDelete) View.VISIBLE else View.GONE
        // A disabled view delivers no clicks, so a shown photo that can't be deleted no longer
        // opens the camera. For example, a url with canDelete false hides both the hint and the
        // delete icon and disables the photo, while an empty url always leaves it clickable.
        mIvPhoto.isEnabled = !hasImage || canDelete
    }

    fun setClickCameraListener(listener: () -> Unit) {
        mClickCameraListener = listener
    }

    fun setDeleteImageListener(listener: () -> Unit) {
        mDeleteImageListener = listener
    }
}

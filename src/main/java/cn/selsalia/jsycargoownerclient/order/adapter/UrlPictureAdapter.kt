/*
 * Works like the picture upload grid but binds plain url strings: an empty string is an add slot,
 * and a non-empty string loads that image. The isEdit flag, true by default, decides whether
 * filled cells show the close icon, so passing false gives a grid where pictures cannot be
 * removed. The upload, camera and close ids are registered as child clicks for the owner to
 * handle.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import android.view.View

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemUrlPictureBinding

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * isEdit is fixed when the adapter is built and affects only filled cells.
 */
class UrlPictureAdapter(private val isEdit: Boolean = true) : JsBaseQuickAdapter<ItemUrlPictureBinding, String, BaseViewHolder>(
    R.layout.item_url_picture
){

    init {
        // 注册需要响应点击事件的子View的id
        addChildClickViewIds(
            R.id.tv_picture_upload,
            R.id.iv_picture_camera,
            R.id.iv_picture_close
        )
    }

    override fun convert(binding: ItemUrlPictureBinding, holder: BaseViewHolder, item: String) {
        // An empty string marks an add slot, which shows the upload label, camera icon and default
        // placeholder shape.
        if (item.isEmpty()) {
            binding.ivPictureClose.visibility = View.INVISIBLE
            binding.tvPictureUpload.visibility = View.VISIBLE
            binding.ivPictureCamera.visibility = View.VISIBLE
            binding.sivWaybillPicture.setImageResource(R.drawable.shape_bg_upload_pic_default)
        } else {
            // The close icon appears on a filled cell only when isEdit is true, so with isEdit
            // false no close click can come from any cell.
            binding.ivPictureClose.setVisible(isEdit)
            binding.tvPictureUpload.visibility = View.GONE
            binding.ivPictureCamera.visibility = View.GONE
            // The string itself is the image url given to Glide, which shows a 30%-size thumbnail
            // first.
            Glide.with(context)
                .load(item)
                .thumbnail(0.3f)
                .into(binding.sivWaybillPicture)
        }
    }
}

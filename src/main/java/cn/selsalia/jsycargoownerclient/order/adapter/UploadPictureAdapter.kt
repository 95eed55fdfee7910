/*
 * Drives an editable picture grid in which a Picture with an empty url is an add slot (upload
 * label, camera icon, placeholder shape) and a Picture with a url shows the image with a close
 * icon. All three controls are registered as child clicks, so the owner handles adding and
 * removing pictures and then updates the list.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import android.view.View

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemUploadPictureBinding
import cn.selsalia.jsycargoownerclient.order.bean.Picture

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UploadPictureAdapter : JsBaseQuickAdapter<ItemUploadPictureBinding, Picture, BaseViewHolder>(
    R.layout.item_upload_picture
){

    /**
     * Only the controls visible in a cell can be tapped, so an empty slot reports upload or camera
     * taps and a filled cell reports close taps.
     */
    init {
        // 注册需要响应点击事件的子View的id
        addChildClickViewIds(
            R.id.tv_picture_upload,
            R.id.iv_picture_camera,
            R.id.iv_picture_close
        )
    }

    override fun convert(binding: ItemUploadPictureBinding, holder: BaseViewHolder, item: Picture) {
        if (item.url.isEmpty()) {
            // In an empty slot the close icon is INVISIBLE, not GONE, so it keeps its space and
            // the cell layout stays the same size as a filled cell.
            binding.ivPictureClose.visibility = View.INVISIBLE
            binding.tvPictureUpload.visibility = View.VISIBLE
            binding.ivPictureCamera.visibility = View.VISIBLE
            binding.sivWaybillPicture.setImageResource(R.drawable.shape_bg_upload_pic_default)
        } else {
            binding.ivPictureClose.visibility = View.VISIBLE
            binding.tvPictureUpload.visibility = View.GONE
            binding.ivPictureCamera.visibility = View.GONE
            // The chosen picture loads through Glide, with a 30%-size thumbnail shown until the
            // full image arrives.
            Glide.with(context)
                .load(item.url)
                .thumbnail(0.3f)
                .into(binding.sivWaybillPicture)
        }
    }
}

/*
 * Binds the picture slots. An item with an empty url is an upload slot that shows a placeholder
 * and a camera icon. Any other item loads its image with Glide and, when editable, shows a close
 * icon whose taps are reported as child clicks.
 */
package cn.selsalia.jsycargoownerclient.order.exception

import android.view.View

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemExceptionPictureBinding
import cn.selsalia.jsycargoownerclient.order.bean.Picture

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExceptionPictureAdapter(private val isEditable: Boolean = true) :
    JsBaseQuickAdapter<ItemExceptionPictureBinding, Picture, BaseViewHolder>(R.layout.item_exception_picture) {

    init {
        // Taps on the close icon are delivered to the child-click listener that whoever uses this
        // adapter sets.
        addChildClickViewIds(R.id.iv_waybill_detail_picture_close)
    }

    override fun convert(
        binding: ItemExceptionPictureBinding,
        holder: BaseViewHolder,
        item: Picture
    ) {
        if (item.url.isEmpty()) {
            binding.ivWaybillDetailPictureClose.visibility = View.INVISIBLE
            binding.ivWaybillDetailCamera.visibility = View.VISIBLE
            binding.sivWaybillPicture.setImageResource(R.drawable.shape_bg_upload_pic_default)
        } else {
            // The close icon is only made visible here when the adapter is editable.
            if (isEditable) {
                binding.ivWaybillDetailPictureClose.visibility = View.VISIBLE
            }
            binding.ivWaybillDetailCamera.visibility = View.GONE
            // thumbnail(0.3f) shows a 30%-size preview first, while the full image loads.
            Glide.with(context).load(item.url).thumbnail(0.3f).into(binding.sivWaybillPicture)
        }
    }

}

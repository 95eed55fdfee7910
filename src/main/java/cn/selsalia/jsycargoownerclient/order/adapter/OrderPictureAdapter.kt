/*
 * Shows one waybill picture cell: an empty url turns the cell into an upload prompt with a camera
 * icon and placeholder shape, while a non-empty url hides both and loads the image.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import android.view.View

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemOrderPictureBinding
import cn.selsalia.jsycargoownerclient.order.bean.Picture

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderPictureAdapter :  JsBaseQuickAdapter<ItemOrderPictureBinding, Picture, BaseViewHolder>(
    R.layout.item_order_picture
){
    override fun convert(binding: ItemOrderPictureBinding, holder: BaseViewHolder, item: Picture) {
        // An empty url marks the cell as a slot waiting for a picture rather than a loaded image.
        if (item.url.isEmpty()) {
            // The close icon is set INVISIBLE in both branches, so it keeps its space in the
            // layout and is never shown by this adapter.
            binding.ivWaybillDetailPictureClose.visibility = View.INVISIBLE
            binding.tvWaybillDetailUpload.visibility = View.VISIBLE
            binding.ivWaybillDetailCamera.visibility = View.VISIBLE
            binding.sivWaybillPicture.setImageResource(R.drawable.shape_bg_upload_pic_default)
        } else {
            binding.ivWaybillDetailPictureClose.visibility = View.INVISIBLE
            binding.tvWaybillDetailUpload.visibility = View.GONE
            binding.ivWaybillDetailCamera.visibility = View.GONE
            // Glide first shows a thumbnail at 30% of full size, then the full image.
            Glide.with(context)
                .load(item.url)
                .thumbnail(0.3f)
                .into(binding.sivWaybillPicture)
        }
    }
}

/*
 * Shows each qualification image URL as a picture cell, reusing the order picture layout with its
 * close, upload and camera controls hidden.
 */
package cn.selsalia.jsycargoownerclient.index.query

import android.view.View
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemOrderPictureBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CompanyQualificationAdapter :
    JsBaseQuickAdapter<ItemOrderPictureBinding, String, BaseViewHolder>(R.layout.item_order_picture) {

    /**
     * The close icon is INVISIBLE, so it keeps its space, while GONE removes the upload text and
     * camera views; thumbnail(0.3f) first shows a copy at 30% of the size.
     */
    override fun convert(binding: ItemOrderPictureBinding, holder: BaseViewHolder, item: String) {
        //更新UI
        binding.ivWaybillDetailPictureClose.visibility = View.INVISIBLE
        binding.tvWaybillDetailUpload.visibility = View.GONE
        binding.ivWaybillDetailCamera.visibility = View.GONE
        //加载图片
        Glide.with(context)
            .load(item)
            .thumbnail(0.3f)
            .into(binding.sivWaybillPicture)
    }

}

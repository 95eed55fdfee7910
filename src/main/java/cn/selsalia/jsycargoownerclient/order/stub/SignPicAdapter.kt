/*
 * Binds a list of Picture items to item_sign_pic rows, loading each item's url into ivSignPic with
 * Glide; nothing else in the row is set here.
 */
package cn.selsalia.jsycargoownerclient.order.stub

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemSignPicBinding
import cn.selsalia.jsycargoownerclient.order.bean.Picture

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SignPicAdapter :
    JsBaseQuickAdapter<ItemSignPicBinding, Picture, BaseViewHolder>(R.layout.item_sign_pic) {

    override fun convert(binding: ItemSignPicBinding, holder: BaseViewHolder, item: Picture) {
        Glide.with(context).load(item.url).into(binding.ivSignPic)
    }
}

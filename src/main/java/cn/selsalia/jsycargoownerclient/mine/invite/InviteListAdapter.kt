/*
 * Binds each PlatformUserInfo search hit into an item_user row with name, mobile and avatar.
 */
package cn.selsalia.jsycargoownerclient.mine.invite

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemUserBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 邀约人列表
 */
class InviteListAdapter : JsBaseQuickAdapter<ItemUserBinding, PlatformUserInfo,
        BaseViewHolder>(R.layout.item_user) {

    override fun convert(
        binding: ItemUserBinding,
        holder: BaseViewHolder,
        item: PlatformUserInfo
    ) {
        binding.apply {
            tvName.text = item.name
            tvMobile.text = item.mobile
            // The avatar is loaded with Glide, and the default avatar is shown while the image
            // loads.
            Glide.with(context)
                .load(item.avatar)
                .placeholder(R.drawable.ic_avatar_default)
                .into(ivAvatar)
        }
    }
}

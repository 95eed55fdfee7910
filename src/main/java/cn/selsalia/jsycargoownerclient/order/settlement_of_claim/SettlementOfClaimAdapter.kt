/*
 * Binds each claim record to a list row showing time, submitter, reason, a status label coloured
 * from the status maps, and a five-column grid of picture URLs. One spacing decoration is computed
 * at construction and shared by every row. Tapping a picture opens a full-screen image list at
 * that position.
 */
package cn.selsalia.jsycargoownerclient.order.settlement_of_claim

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemSettlementOfClaimInfoBinding
import cn.selsalia.jsycargoownerclient.order.adapter.UrlPictureAdapter
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.bean.SettlementOfClaim
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

class SettlementOfClaimAdapter :
    JsBaseQuickAdapter<ItemSettlementOfClaimInfoBinding, SettlementOfClaim, BaseViewHolder>(
        R.layout.item_settlement_of_claim_info
    ) {
    private var mDecoration: GridSpacingItemDecoration

    init {
        val ctx = BaseApplication.application
        val margin1 = AutoSizeUtils.dp2px(ctx, 20f)
        val margin2 = AutoSizeUtils.dp2px(ctx, 9f)
        val width = AutoSizeUtils.dp2px(ctx, 66f)
        val screenWidth = ScreenUtils.getScreenWidth()
        // The spacing is the screen width minus the 20dp and 9dp margins and five 66dp cells,
        // halved with integer division. For example, at 3 px per dp on a 1080px screen: 1080 − 60
        // − 27 − 990 = 3, and 3 / 2 = 1.
        val spacing = (screenWidth - margin1 - margin2 - width * 5) / 2
        mDecoration = GridSpacingItemDecoration(5, spacing, false)
    }

    override fun convert(
        binding: ItemSettlementOfClaimInfoBinding,
        holder: BaseViewHolder,
        item: SettlementOfClaim
    ) {
        binding.tvTime.text = "提交时间：${item.createTime}"
        binding.tvName.text = "提交人：${item.applyForUserName} ${item.applyForUserMobile ?: ""}"
        binding.tvContent.text = item.applyForReason
        binding.tvState.text = getStatusMap()[item.status]
        // A status with no colour entry throws NullPointerException here, while a missing label
        // only leaves the text empty.
        binding.tvState.setTextColor(getStatusColorMap()[item.status]!!)

        if (item.applyForProfile.isNullOrEmpty()) {
            binding.rvPicture.setGone()
        } else {
            binding.rvPicture.setVisible()

            // A fresh picture adapter is built on each bind, so a recycled row never shows the
            // previous item's pictures.
            val adapter = UrlPictureAdapter(false)
            adapter.setOnItemClickListener { adapter, _, position ->
                onItemClick(
                    adapter.context,
                    position,
                    item.applyForProfile
                )
            }
            binding.rvPicture.layoutManager = GridLayoutManager(context, 5)
            binding.rvPicture.adapter = adapter
            // Removing before adding keeps the shared decoration from stacking when a recycled row
            // is bound again, which would add its spacing twice.
            binding.rvPicture.removeItemDecoration(mDecoration)
            binding.rvPicture.addItemDecoration(mDecoration)
            adapter.setList(item.applyForProfile)
        }
    }

    private fun onItemClick(context: Context, position: Int, datas: List<String>?) {
        if (datas.isNullOrEmpty()) {
            return
        }
        val intent = Intent(context, BigImageListActivity::class.java)
        // The cast succeeds only if the list is an ArrayList at runtime. Otherwise it throws
        // ClassCastException.
        intent.putStringArrayListExtra("key_image_url_list", datas as ArrayList<String>)
        intent.putExtra("key_image_url_position", position)
        ActivityUtils.startActivity(intent)
    }

}

/*
 * Shows a read-only list of cargo specs passed in the intent under key_goods_spec, using the
 * list-with-title layout with refresh and load-more turned off. The title's back action finishes
 * the activity.
 */
package cn.selsalia.jsycargoownerclient.order

import android.os.Bundle

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.jsycargoownerclient.databinding.LayoutCommonListWithTitleBinding
import cn.selsalia.jsycargoownerclient.order.bean.CargoSpecification

class OrderGoodsSpecActivity : BaseActivity<LayoutCommonListWithTitleBinding>() {

    private val mAdapter: GoodsSpecListAdapter by lazy { GoodsSpecListAdapter() }

    override fun getStatusBarPlaceHolder() = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra, or one of another type, gives null; the cast checks only that the extra
        // is a List, not its element type.
        val goodsSpec: List<CargoSpecification>? = intent.getSerializableExtra("key_goods_spec") as? List<CargoSpecification>
        binding.apply {
            titleView.setTitleName("货物规格")
            srlRefresh.setEnableLoadMore(false)
            srlRefresh.setEnableRefresh(false)
            rvList.adapter = mAdapter
            mAdapter.setList(goodsSpec)
        }
        setViewListeners()
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener {
            finish()
        }
    }
}

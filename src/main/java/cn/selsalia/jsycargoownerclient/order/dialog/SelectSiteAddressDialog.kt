/*
 * Bottom-sheet list of detailed addresses: it asks OrderViewModel for addresses matching lineId,
 * type and latlon, observes the result to fill the list, and on a row tap hands that address to
 * okClickListener and closes. collectData registers the observer before loadData sends the
 * request.
 */
package cn.selsalia.jsycargoownerclient.order.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.DialogSelectSiteAddressBinding
import cn.selsalia.jsycargoownerclient.index.line.bean.GepPoint
import cn.selsalia.jsycargoownerclient.order.OrderViewModel
import cn.selsalia.jsycargoownerclient.order.adapter.SelectSiteAdapter
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddress
import cn.selsalia.jsycargoownerclient.order.bean.DetailAddressRequestBody

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 *     Description:  新增运单选择取发货 地址弹窗
 */
class SelectSiteAddressDialog constructor(
    private val lineId: String = "",
    private val type: Int = 0,
    private val latlon: GepPoint? = null,// 经度 纬度
    private val okClickListener: (DetailAddress) -> Unit = {},
) : BaseDialog<DialogSelectSiteAddressBinding>(), OnItemClickListener {


    // The androidx viewModels delegate scopes this view model to this dialog, so the observed
    // result belongs to this dialog instance.
    private val mOrderViewModel by viewModels<OrderViewModel>()
    // Null until a result reaches handleResult's block; row positions index into it because the
    // same list is given to the adapter.
    private var mAddressList: List<DetailAddress>? = null
    private val mSiteAdapter = SelectSiteAdapter()

    init {
        mSiteAdapter.setOnItemClickListener(this)
    }

    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        collectData()
        binding.rvAddress.adapter = mSiteAdapter
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        loadData()
    }

    private fun collectData() {
        mOrderViewModel.detailAddressResult.observe(this) { r ->
            r.handleResult { re ->
                mAddressList = re
                mSiteAdapter.setList(mAddressList)
            }
        }
    }

    private fun loadData() {
        // latlon may be null and is passed on unchanged together with lineId and type.
        val requestBody = DetailAddressRequestBody(
            lineId,
            type,
            latlon
        )
        mOrderViewModel.getDetailedAddress(requestBody)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only an item view with the id cl_address reacts; any other id is ignored.
        when (view.id) {
            R.id.cl_address -> {
                okClickListener(mAddressList!![position])
                dismiss()
            }
        }
    }
}

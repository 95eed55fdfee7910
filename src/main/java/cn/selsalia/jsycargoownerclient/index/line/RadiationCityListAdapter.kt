/*
 * Renders each radiation line detail as a card with delivery area, coverage text, signing badge,
 * per-ton, per-cubic-metre and per-piece prices, transit days and a nested list of delivery sites.
 * Icon taps in the nested CitySiteListAdapter come back to this adapter, which opens map
 * navigation or asks the fragment's CompanyViewModel for a number. The fragment supplies the view
 * model, fragment manager and activity line detail, so its lateinit fields must be set before
 * binding.
 */
package cn.selsalia.jsycargoownerclient.index.line

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.view.dialog.MapNaviHelper
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemRadiationCityBinding
import cn.selsalia.jsycargoownerclient.index.line.bean.ContactItem
import cn.selsalia.jsycargoownerclient.index.line.bean.CoverArea
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineDetail
import cn.selsalia.jsycargoownerclient.index.query.bean.PrivateMobileBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RadiationCityListAdapter(val fragment: RadiationLineInfoItemFragment) : JsBaseQuickAdapter<ItemRadiationCityBinding, SpecialLineDetail, BaseViewHolder>(R.layout.item_radiation_city), OnItemChildClickListener {
    override fun convert(binding: ItemRadiationCityBinding, holder: BaseViewHolder, item: SpecialLineDetail) {
        // A new site adapter is built on each bind and sends its child clicks to this adapter, so
        // onItemChildClick receives ContactItem rows rather than SpecialLineDetail.
        val mCitySiteAdapter by lazy { CitySiteListAdapter().apply {
            setOnItemChildClickListener(this@RadiationCityListAdapter)
        } }

        binding.run {
            tvDeliverCity.text = item.receive?.lineAreaName
            val description = item.receive?.description
            tvCoverCity.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvCoverCity.text = "覆盖范围：${description}"
            ivIsSign.setVisible(item.signingState == 1)
            // A price or transit time counts as missing when it is null or equals 0.0, and its
            // view is then hidden.
            val isWeightPriceNull = item.weightPrice == null || item.weightPrice.equals(0.0)
            val isVolumePriceNull = item.volumePrice == null || item.volumePrice.equals(0.0)
            val isPiecesPriceNull = item.piecesPrice == null || item.piecesPrice.equals(0.0)
            val isPeriodOfTimeNull = item.transitTime == null || item.transitTime.equals(0.0)
            tvPaoPrice.setVisible(!isVolumePriceNull)
            tvWeightPrice.setVisible(!isWeightPriceNull)
            tvPiecePrice.setVisible(!isPiecesPriceNull)
            tvPeriodOfTime.setVisible(!isPeriodOfTimeNull)
            textView22.setVisible(!isPeriodOfTimeNull)
            // When the formatter returns null the amount is left blank but the unit suffix stays.
            tvWeightPrice.text = "￥${AppUtil.changeDoubleByTwoSubZero(item.weightPrice)?:""}/吨"
            tvPaoPrice.text = "￥${AppUtil.changeDoubleByTwoSubZero(item.volumePrice)?:""}/方"
            tvPiecePrice.text = "￥${AppUtil.changeDoubleByTwoSubZero(item.piecesPrice)?:""}/件"
            // With no weight, volume or piece price, the weight slot is reused for the
            // price-on-request text; for example, all three at 0.0 leaves one visible label.
            if (isWeightPriceNull && isVolumePriceNull && isPiecesPriceNull){
                tvWeightPrice.visibility = View.VISIBLE
                tvWeightPrice.text = "价格电议"
            }
            if (!isPeriodOfTimeNull){
                tvPeriodOfTime.text = "${item.transitTime}天"
            }
            rvDeliverCity.adapter = mCitySiteAdapter
            mCitySiteAdapter.setList(item.receive?.contactItems)
        }
    }


    private fun getCoverAreas(coverAreas: List<CoverArea>?): String {
        val sBuilder = StringBuilder()
        if (coverAreas != null) {
            for (area in coverAreas) {
                sBuilder.append(area.areaName)
                //判断区域是否为最后一个，如果不是加逗号
                if (area != coverAreas[coverAreas.size - 1]) {
                    sBuilder.append(",")
                }
            }
        }
        return sBuilder.toString()
    }

    private fun observeData(){
        fragment.mViewModel.privateMobileResult.observe(fragment){
            it.handleResult {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$it")
                intent.data = data
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * Taps arrive from the nested site adapters, so the cast to ContactItem relies on the adapter
     * argument being a CitySiteListAdapter. The location icon opens navigation at the site's
     * coordinates, labelled with an empty string when the address is null. The phone icon sends
     * the current line's carrier id, which may be null, and the site's encrypted phone to the view
     * model.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ContactItem
        when(view.id){
            R.id.iv_location ->{
                MapNaviHelper.showMapNaviDialog(fragment.childFragmentManager,item.location.lat,item.location.lon,item.fullAddress ?: "")
            }
            R.id.iv_mobile ->{
                fragment.mViewModel.getPrivateMobile(PrivateMobileBody(fragment.mActivity.mLineDetail?.carrierId,item.encryptionPhone))
            }
        }
    }
}

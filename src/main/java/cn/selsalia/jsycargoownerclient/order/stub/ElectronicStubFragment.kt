/*
 * Fills the electronic stub page from the order held by the hosting ElectronicStubActivity,
 * showing the sender and receiver contacts, cargo, payment method, freight, remarks and creation
 * time. Nothing is set when the order is null.
 */
package cn.selsalia.jsycargoownerclient.order.stub

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.toDecimal2
import cn.selsalia.jsycargoownerclient.databinding.FragmentElectronicStubBinding
import cn.selsalia.jsycargoownerclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsycargoownerclient.order.bean.paymentMethodMap

class ElectronicStubFragment : BaseFragment<FragmentElectronicStubBinding>() {

    private lateinit var mActivity: ElectronicStubActivity

    override fun initView() {
        // This cast throws if the fragment is hosted by any other activity.
        mActivity = requireActivity() as ElectronicStubActivity
        binding.apply {
            val orderInfo = mActivity.orderInfo
            orderInfo?.apply {
                address.apply {
                    tvSendName.text = this?.consignorName
                    tvSendMobile.text = this?.consignorMobile
                    tvSendAddress.text = this?.consignorAddress
                    tvReceiveName.text = this?.consigneeName
                    tvReceiveMobile.text = this?.consigneeMobile
                    tvReceiveAddress.text = this?.consigneeAddress
                }
                cargo.apply {
                    tvCargoName.text = this?.cargoName
                    // The piece count is joined directly to the label that cargoNumberTypeMap
                    // gives for the count type.
                    tvPiece.text =
                        "${orderInfo.cargo?.cargoNumber}${cargoNumberTypeMap[orderInfo.cargo?.cargoNumberType]}"
                    tvWeight.text = this?.cargoWeightShowText
                    // Volume and freight get their unit suffix only when a value is present;
                    // otherwise the view's text is set to null.
                    tvVolume.text = orderInfo.cargo?.cargoVolume?.let { "${it}方" }
                }
                tvPayMethod.text = paymentMethodMap[orderInfo.status?.paymentMethod]
                tvFreight.text = price?.totalExpenses?.toDecimal2()?.let { "${it}元" }
                tvRemarks.text = consignor?.serviceRemarks?.let {
                    // Empty remarks show "无", while null remarks leave the view empty.
                    if (it.isEmpty()) "无" else it
                }
                tvTime.text = time?.createTime
            }
        }
    }
}

/*
 * Screen for choosing the value-added services of a cargo order. It reads an AppreciationService
 * from the launching intent, mirrors its flags into four checkboxes and a receipt switch, and lets
 * the switch gate the checkboxes. On confirm, the current widget states are copied back into that
 * same object, which is posted on the EventBus with code 2002 before the screen closes, so a
 * subscriber receives the edited selection.
 */
package cn.selsalia.jsycargoownerclient.order

import android.os.Bundle
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityValueAddedServicesBinding
import cn.selsalia.jsycargoownerclient.order.bean.AppreciationService
import org.greenrobot.eventbus.EventBus

class CargoValueAddedServicesActivity :
    BaseActivity<ActivityValueAddedServicesBinding>() {

    /**
     * A default instance held only until initView replaces it with the one passed in; commitData
     * writes into whichever object is held at that time.
     */
    private var mAppreciationService = AppreciationService()

    override fun getStatusBarPlaceHolder(): View = binding.titleView.getPlaceHolderView()

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        // The intent must carry a serializable AppreciationService under this key; a missing extra
        // makes the cast fail and the screen crashes.
        mAppreciationService =
            intent.getSerializableExtra("key_appreciation_service") as AppreciationService

        binding.apply {
            cbCopyIdCard.isChecked = mAppreciationService.copyIdCard
            cbSeal.isChecked = mAppreciationService.seal
            cbSignName.isChecked = mAppreciationService.autograph
            cbSignIdCard.isChecked = mAppreciationService.registerIdNumber
            switchReceipt.isChecked = mAppreciationService.paperReceipt

            // On entry only the seal and ID copy boxes are gated by the receipt flag; the two
            // signing boxes start enabled whatever the flag is.
            cbSeal.isEnabled = mAppreciationService.paperReceipt
            cbCopyIdCard.isEnabled = mAppreciationService.paperReceipt
        }

        setViewListener()
    }

    private fun setViewListener() {
        binding.apply {
            btnConfirm.setOnClickListener {
                commitData()
            }
            switchReceipt.setOnClickListener {
                // Turning the receipt off clears and disables all four options. Turning it on
                // checks both signing boxes and enables all four again.
                if (!switchReceipt.isChecked) {
                    cbSeal.isChecked = false
                    cbCopyIdCard.isChecked = false
                    cbSignIdCard.isChecked = false
                    cbSignName.isChecked = false
                    cbSeal.isEnabled = false
                    cbCopyIdCard.isEnabled = false
                    cbSignIdCard.isEnabled = false
                    cbSignName.isEnabled = false
                } else {
                    cbSignName.isChecked = true
                    cbSignIdCard.isChecked = true
                    cbSignName.isEnabled = true
                    cbSignIdCard.isEnabled = true
                    cbCopyIdCard.isEnabled = true
                    cbSeal.isEnabled = true
                }
            }
        }
    }

    /**
     * Reads the widgets rather than tracking clicks, so the saved flags are exactly what is on
     * screen when confirm is pressed.
     */
    private fun commitData() {
        mAppreciationService.apply {
            binding.apply {
                autograph = cbSignName.isChecked
                registerIdNumber = cbSignIdCard.isChecked
                seal = cbSeal.isChecked
                copyIdCard = cbCopyIdCard.isChecked
                paperReceipt = switchReceipt.isChecked
            }
        }
        // 2002: value-added services selection event
        EventBus.getDefault().post(EventMessage(2002, mAppreciationService))
        finish()
    }

}

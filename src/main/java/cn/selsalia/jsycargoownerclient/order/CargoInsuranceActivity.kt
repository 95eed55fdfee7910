/*
 * Collects a declared cargo value, asks OrderViewModel for the matching insurance premium and
 * sends both back over EventBus. Each edit of etGoodPrice parses the text into cargoPrice, caps it
 * at 500000 and requests a new calculation. The observer from collectData stores the returned
 * premium in insurancePrice and shows it. Confirming requires a non-zero value and posts an
 * EventMessage carrying an InsuranceInfo before closing.
 */
package cn.selsalia.jsycargoownerclient.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityCargoInsuranceBinding
import cn.selsalia.jsycargoownerclient.order.bean.InsuranceInfo
import org.greenrobot.eventbus.EventBus

class CargoInsuranceActivity: BaseActivity<ActivityCargoInsuranceBinding>() {
    override fun getTitleView(): TitleView? {
        return binding.titleView
    }
    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.placeHolderView
    }

    /**
     * Holds whole units from etGoodPrice and is 0 when the field is empty, which blocks
     * confirmation.
     */
    private var cargoPrice: Int = 0
    /**
     * Holds the last premium returned by the view model and stays 0.0 until the first successful
     * calculation.
     */
    internal var insurancePrice: Double = 0.0
    private lateinit var mOrderViewModel: OrderViewModel

    override fun initView(savedInstanceState: Bundle?) {
        mOrderViewModel = getViewModel(OrderViewModel::class.java)
        collectData()

        binding.apply {
            etGoodPrice.addTextChangedListener(object:TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    cargoPrice = if (s.toString().isNotEmpty()) s.toString().toInt() else 0

                    if (cargoPrice > 500000) {
                        showShortToast("货物价值最高50万元")
                        // Clearing and appending fire this watcher again synchronously, so the
                        // nested calls leave cargoPrice at 500000. For example, typing 600000 ends
                        // with both the field and the following calculation at 500000.
                        etGoodPrice.text.clear()
                        etGoodPrice.text.append("500000")
                    }

                    // Runs on every edit, including with 0 when the field is empty.
                    mOrderViewModel.calculationInsurancePrice(cargoPrice)
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            tvCancel.setOnClickListener {
                finish()
            }
            tvOk.setOnClickListener {
                if (cargoPrice == 0) {
                    showShortToast("请输入货物价值")
                    return@setOnClickListener
                }
                // Posts code 2003 with the current cargoPrice and insurancePrice, then closes the
                // page.
                EventBus.getDefault().post(
                    EventMessage(
                        2003,
                        InsuranceInfo(true, cargoPrice, insurancePrice)
                    )
                )
                finish()
            }
        }
    }

    private fun collectData() {
        mOrderViewModel.insurancePriceCalculationResult.observe(this) {
            // Only the success branch is handled; other results leave insurancePrice and tvPrice
            // unchanged.
            it.handleResult(
                success = {price ->
                    insurancePrice = price
                    binding.tvPrice.text = price.toString()
                }
            )
        }
    }
}

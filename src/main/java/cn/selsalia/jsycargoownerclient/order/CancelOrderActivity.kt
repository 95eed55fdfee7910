/*
 * Lets the cargo owner cancel an order and shows what will be refunded. The order arrives as a
 * serializable intent extra, and initCancelHint uses its pickup method and progress to decide
 * whether the pickup fee is deducted, recording that in isDeduct. The text typed into etReason is
 * mirrored into mReason. The cancel button requires a reason and a dialog confirmation before
 * cancelOrder hands the order id and reason to OrderViewModel. The observer from observeData then
 * swaps the form for the success layout and uses isDeduct to choose the refund text.
 */
package cn.selsalia.jsycargoownerclient.order

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import cn.hutool.core.util.NumberUtil
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.utils.toDecimal2
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityCancelOrderBinding
import cn.selsalia.jsycargoownerclient.order.bean.CancelOrderReason
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo

/**
 *  取消订单的页面
 **/
class CancelOrderActivity : BaseActivity<ActivityCancelOrderBinding>() {
    private var mReason = ""
    private val mCancelOrderReason = CancelOrderReason("")
    internal var mOrderInfo: OrderInfo? = null
    private lateinit var mViewModel: OrderViewModel
    /**
     * Set only by initCancelHint and read after a successful cancel to choose between total minus
     * pickup fee and the full total as the refund.
     */
    internal var isDeduct = false

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.placeHolderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or non-OrderInfo extra leaves mOrderInfo null, so no deduction hint is built
        // and cancelOrder sends an empty id.
        mOrderInfo = intent.getSerializableExtra("key_order_info") as? OrderInfo
        mViewModel = getViewModel(OrderViewModel::class.java)
        // The hint reads mOrderInfo, so the extra must be unpacked first, and the view model must
        // exist before observeData subscribes to it.
        initCancelHint()
        setViewListeners()
        observeData()
    }

    /**
     * 初始化取消提示
     */
    private fun initCancelHint() {
        //上门取货且进度为304时，取消订单需要扣除上门取货的费用
        mOrderInfo?.let { mOrderInfo ->
            if (mOrderInfo.transport?.pickingMethod == 2 && mOrderInfo.status?.progress == 304) {
                // Both conditions must hold; any other pickup method or progress leaves isDeduct
                // false and tvCancelHint untouched.
                isDeduct = true
                //设置提示
                binding.tvCancelHint.text = buildSpannedString {
                    append("承运商已配载司机取货，如需取消订单，将会扣除上门取货的费用，共计 ：")
                    bold {
                        color(getCompatColor(R.color.colorPrimary)) {
                            append("￥${mOrderInfo.price?.pickupExpenses?.toDecimal2()}元")
                        }
                    }
                }

            }
        }
    }

    private fun observeData() {
        mViewModel.cancelOrder.observe(this) { result ->
            result.handleResult(success = { isSuccess ->
                if (isSuccess) {
                    binding.clytCancel.setGone()
                    binding.clytCancelSuccess.setVisible()
                    //取消成功之后根据是否扣款显示费用信息
                    if (isDeduct) {
                        //已扣除上门取货的费用
                        //退还多少钱
                        val subtract =
                            NumberUtil.sub(
                                mOrderInfo?.price?.totalExpenses,
                                mOrderInfo?.price?.pickupExpenses
                            )
                        // Example: totalExpenses 100 and pickupExpenses 30 give a refund of 70,
                        // with 30 shown as deducted.
                        binding.tvRefund.text = "退还费用:￥${subtract} 元"
                        binding.tvDeductMoney.setVisible()
                        binding.tvDeductMoney.text =
                            "扣除费用:￥${mOrderInfo?.price?.pickupExpenses?.toDecimal2()} 元"
                    } else {
                        binding.tvRefund.text =
                            "退还费用:￥${mOrderInfo?.price?.totalExpenses?.toDecimal2()} 元"
                        binding.tvDeductMoney.setGone()
                    }

                } else {
                    // A false result keeps the cancel form on screen so the user can try again.
                    binding.clytCancel.setVisible()
                    binding.clytCancelSuccess.setGone()
                }
            })
        }
    }


    private fun setViewListeners() {
        binding.apply {
            //点击退出
            titleView.setOnClickListener {
                finish()
            }
            //监听输入框的内容
            etReason.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Stored in a field because the cancel button and cancelOrder read the reason
                    // outside this watcher.
                    mReason = s.toString()
                    tvInputNum.text = "${s.toString().length}/100"
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

            //点击取消
            btnCancel.setOnClickListener {
                // Only an empty string is rejected; a reason made of spaces passes.
                if (mReason.run { length == 0 }) {
                    showShortToast("请输入取消原因")
                    return@setOnClickListener
                }
                CommonDialog.Builder()
                    .setTitle("提示")
                    .setContent("确定取消吗")
                    .showNegativeButton(true)
                    .setPositiveCallback {
                        // The cancel request is sent only after the user confirms in the dialog.
                        cancelOrder()
                    }.showOnActivity(this@CancelOrderActivity)

            }

            //点击返回
            btnReturn.setOnClickListener {
                //返回时带回取消结果
                setResult(Activity.RESULT_OK, intent.putExtra("key_order_cancel_result", true))
                // The caller receives RESULT_OK with key_order_cancel_result set to true.
                finish()
            }
        }

    }

    /**
     * 开始取消订单
     */
    internal fun cancelOrder() {
        mCancelOrderReason.reason = mReason
        // The outcome arrives asynchronously through mViewModel.cancelOrder and is handled in
        // observeData.
        mViewModel.cancelOrder(mOrderInfo?.id.orEmpty(), mReason)
    }

}

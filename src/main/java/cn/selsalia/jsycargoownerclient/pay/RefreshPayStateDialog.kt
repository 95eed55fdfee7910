/*
 * Shows a small centred waiting dialog that polls the pay state of one order while a ten-step
 * countdown runs, and reports the outcome to the caller through okClickListener. initView
 * registers the result observer first and then starts the countdown. Every even tick asks
 * CashierViewModel to refresh. The observed result can end the dialog early with status 1 or 2;
 * otherwise the countdown's finish reports 2. The countdown job is kept in mCountdownJob so that
 * an early result can cancel it.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.DialogRefreshStateBinding
import cn.selsalia.jsycargoownerclient.pay.bean.PayResult
import com.bumptech.glide.Glide
import kotlinx.coroutines.Job

/**
 * @Description:刷新支付结果提示框
 */
class RefreshPayStateDialog(
    private val orderNumber: String = "",
    private val okClickListener: (payStatus: Int) -> Unit = {}
) : BaseDialog<DialogRefreshStateBinding>() {

    private val mViewModel by viewModels<CashierViewModel>()

    override fun initView(rootView: View) {
        setSize(140,140)
        setGravity(Gravity.CENTER)
        observerData()
        binding.apply {
            mCountdownJob = countDownCoroutines(10, lifecycleScope,
                onTick = { t ->
                    tvTimeCount.text = getSpanText(t.toString() + "s")
                    if (t % 2 == 0){
                        // Only even tick values send a request, so the state is queried on every
                        // second tick rather than on each one.
                        mViewModel.refreshOrderPayState(orderNumber)
                    }
                },
                onStart = {
                    Glide.with(this@RefreshPayStateDialog).load(getCompatDrawable(R.drawable.pay_state_loading)).into(ivLoading)
                },
                onFinish = {
                    okClickListener.invoke(2) //刷新失败
                    dismiss()
                }
            )
        }

    }

    private fun getSpanText(timeText: String): SpannableStringBuilder {
        val countDownSpan = TextAppearanceSpan(requireContext(),R.style.CountDownStyle)
        //设置spannable部分文字样式
        val spannableStr = SpannableStringBuilder(timeText)
        // Styles only the last character: for "8s" the span covers index 1 to 2, which is the
        // trailing s.
        spannableStr.setSpan(countDownSpan,timeText.length -1,timeText.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableStr
    }

    private fun observerData(){
        mViewModel.let {
            it.refreshPayStateResult.observe(this){ result ->
                result.handleNullableResult {
                    if (it != null) {
                        when(it.payStatus){
                            // Other status values are ignored, and polling goes on until a
                            // matching status arrives or the countdown ends.
                            1,2->{
                                okClickListener.invoke(it.payStatus)
                                // Cancelling stops further ticks and refresh requests once a final
                                // status has arrived.
                                mCountdownJob?.cancel()
                                dismiss()
                            }
                        }
                    }

                }
            }
        }
    }
    var mCountdownJob: Job?=null
}

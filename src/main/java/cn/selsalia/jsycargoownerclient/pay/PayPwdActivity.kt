/*
 * Collects a six-digit password and uses it either to pay an order or to submit a cash-out,
 * depending on which serialized body the starting Intent carries. initView reads both bodies, gets
 * the two view models, registers result observers and then wires the code view. When entry
 * completes, the password is copied into the body and sent through the matching view model.
 * Failure text shows in tvError, while success sets RESULT_OK and finishes. If both bodies are
 * present, only the payment is sent.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.baselibrary.view.VerificationCodeView
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityPayPwdBinding
import cn.selsalia.jsycargoownerclient.mine.setting.SettingsActivity
import cn.selsalia.jsycargoownerclient.pay.bean.CashOutRequestBody
import cn.selsalia.jsycargoownerclient.pay.bean.PayOrderBody
import com.blankj.utilcode.util.KeyboardUtils
import org.greenrobot.eventbus.EventBus

class PayPwdActivity : BaseActivity<ActivityPayPwdBinding>() {

    private lateinit var mViewModel: CashierViewModel

    private lateinit var mWalletViewModel: WalletViewModel

    private var mPayRequestBody: PayOrderBody? = null

    private var mCashOutBody: CashOutRequestBody? = null

    private var mPwd: String = ""

    /**
     * Updated on every text change and true only when exactly six characters are entered;
     * onComplete sends nothing unless it is true.
     */
    private var pwdReady: Boolean = false

    override fun getStatusBarPlaceHolder(): View = binding.titleView.getPlaceHolderView()

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        mPayRequestBody = intent.getSerializableExtra("key_pay_body") as? PayOrderBody
        mCashOutBody = intent.getSerializableExtra("key_cash_out_body") as? CashOutRequestBody

        // view model
        mViewModel = getViewModel(CashierViewModel::class.java)

        mWalletViewModel = getViewModel(WalletViewModel::class.java)

        // Observers are registered before the code listener is attached, so any request the
        // listener fires already has its result observed.
        launchAndCollect()

        binding.run {
            vpwd.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
                override fun onTextChange(view: View?, content: String?) {
                    // A null content gives null == 6, which is false, as is a five-character entry
                    // such as "12345".
                    pwdReady = content?.length == 6
                }

                override fun onComplete(view: View?, content: String?) {
                    mPwd = content ?: ""
                    if (pwdReady) {
                        // 支付优先，其次提现
                        mPayRequestBody?.let {
                            pay()
                            // This return leaves onComplete, so the cash-out branch never runs
                            // when a pay body exists.
                            return
                        }

                        mCashOutBody?.let {
                            cashOut()
                        }
                    }
                }
            })

            tvFindPwd.setOnClickListener {
                // 找回密码：跳转设置页面
                val intent = Intent(this@PayPwdActivity, SettingsActivity::class.java)
                intent.putExtra("key_jump_setting_path", 3)
                startActivity(intent)
            }

            root.postDelayed({
                vpwd.requestFocusShowKeyboard()
            }, 500L)
        }
    }

    /**
     * 运单支付
     */
    private fun pay() {
        // run yields Unit, which is non-null, so the elvis return fires only when the body is
        // null; the same object that gets the password is then sent.
        mPayRequestBody?.run {
            password = mPwd
        } ?: return
        mViewModel.payOrder(mPayRequestBody ?: return)
    }

    /**
     * 提现
     */
    private fun cashOut() {
        mCashOutBody?.run {
            password = mPwd
        } ?: return
        mWalletViewModel.cashOut(mCashOutBody ?: return)
    }

    private fun launchAndCollect() {
        mViewModel.orderAccountPayResult.observe(this) {
            // The failure message stays visible in tvError and the screen stays open, so the user
            // can enter the password again.
            it.handleResult(onFailure = {
                binding.tvError.setVisible()
                binding.tvError.text = it
            }) {
                showShortToast("支付成功")
                KeyboardUtils.hideSoftInput(this@PayPwdActivity)
                setResult(Activity.RESULT_OK)
                // 发送数据
                EventBus.getDefault()
                    .postSticky(EventMessage(1003, null))
                finish()
            }
        }
        mWalletViewModel.cashOutResult.observe(this) {
            it.handleResult(onFailure = {
                binding.tvError.setVisible()
                binding.tvError.text = it
            }) {
                // The success payload is a Boolean; false only shows a toast and keeps the screen
                // open without touching tvError.
                if (it) {
                    binding.tvError.setGone()
                    showShortToast("提交成功，具体到账时间以银行处理时间为准")
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showShortToast("提现失败")
                }
            }
        }
    }
}

/*
 * Lets the user withdraw wallet funds to a bank account. initView reads the withdrawal type and a
 * starting balance from the intent, asks WalletViewModel for the server balance and account
 * details, and fills the labels from their LiveData. The cash-out button first asks
 * SettingsViewModel for a payment-password check, and that SharedFlow result either runs cashOut
 * or opens a dialog leading to SettingsActivity. cashOut validates the typed amount against the
 * balance and hands a CashOutRequestBody to PayPwdActivity, whose return closes this screen with
 * RESULT_OK.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.databinding.ActivityCashOutBinding
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.mine.setting.SettingsActivity
import cn.selsalia.jsycargoownerclient.mine.setting.SettingsViewModel
import cn.selsalia.jsycargoownerclient.pay.bean.CashOutRequestBody
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class CashOutActivity : BaseActivity<ActivityCashOutBinding>() {

    override fun getStatusBarPlaceHolder(): View = binding.titleView.getPlaceHolderView()

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    private lateinit var mViewModel: WalletViewModel
    private lateinit var mSettingsViewModel: SettingsViewModel
    /**
     * When the PayPwdActivity launched from cashOut returns, this screen reports RESULT_OK to its
     * own caller and finishes.
     */
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(RESULT_OK)
        finish()
    }
    private val mCenterInfo: CenterBean? by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }
    /**
     * Starts from the intent extra and is replaced by the server value. While it is null, cashOut
     * refuses every amount and the withdraw-all button does nothing.
     */
    var balance: Double? = null

    //待提现的金额
    private var cashValue: Double? = null

    //提现账户
    var cashAccount: String? = null

    //提现银行卡号
    var cashBankCode: String? = null
    //银行
    var bankName: String? = null

    var bankType: Boolean = true
    /**
     * Overwritten in initView from the intent. The value -1 means the extra was absent, and
     * cashOut stops on it with an error toast.
     */
    private var type = 2

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("key_cash_out_type", -1)
        // If the extra is missing this is 0.0. The label is refreshed when the server value
        // later replaces the field that is checked against.
        balance = intent.getDoubleExtra("key_account_balance", 0.0)
        mViewModel = getViewModel(WalletViewModel::class.java)
        mSettingsViewModel = getViewModel(SettingsViewModel::class.java)
        initAccountView()
        // loadData sends the type read above with both requests, and the observers attached next
        // receive the replies.
        loadData()
        observeData()
        setViewListeners()
    }

    private fun loadData() {
        mViewModel.getAccountBalance(type)
        mViewModel.getAccountInfo(type)
    }

    private fun initAccountView() {
        // Shows whatever balance currently holds, so it is called again once the server balance
        // arrives.
        binding.tvBalance.text = "当前钱包余额：￥${balance}"
    }

    private fun setViewListeners() {

        binding.run {
            etCashOutValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (null != s && s.isNotEmpty()) {
                        // An empty field clears the amount. Text that does not
                        // parse, such as ".", sets the amount to null, and cashOut then rejects
                        // it.
                        cashValue = s.toString().toDoubleOrNull()
                    } else {
                        cashValue = null
                    }
                }

            })

            tvCashOutAll.setOnClickListener {
                if (null != balance) {
                    // Writing the balance into the field fires afterTextChanged, which sets
                    // cashValue. For example, a balance of 120.5 becomes the text "120.5" and a
                    // cashValue of 120.5.
                    etCashOutValue.setText("$balance")
                }
            }

            btnCashOut.setOnClickListener {
                // Does not withdraw directly. The check's result arrives on payPasswordIsNull,
                // collected in observeData, which calls cashOut on a true result.
                mSettingsViewModel.checkPayPasswordIsNull()
            }
        }
    }

    private fun observeData() {
        mViewModel.let {
            it.accountBalanceResult.observe(this) { result ->
                result.handleNullableResult {
                    if (null != it) {
                        // A null balance from the server sets balance to null, so cashOut then
                        // refuses every amount.
                        balance = it.balance?.toDouble()
                        initAccountView()
                    }
                }
            }
            it.accountInfoResult.observe(this) { result ->
                result.handleNullableResult {
                    if (null != it) {
                        // takeLast(4) keeps the last four characters, so "6222021234" shows
                        // "1234". A shorter number shows in full, and a missing one leaves the
                        // parentheses empty.
                        val bankNo = it.bankNo ?: ""
                        // 显示银行名称及卡号后四位
                        binding.tvBankName.text =
                            "${it.bankName}(${bankNo.takeLast(4)})"
                        bankName = it.bankName
                        cashBankCode = it.bankNo?:""
                        cashAccount = it.bankAccountName
                        // These fields are filled only from this reply; before it arrives
                        // cashAccount stays null and cashOut rejects the request.
                        bankType=it.bankType
                    }
                }
            }
        }

        mSettingsViewModel.let {
            val payPwdIsNull = it.payPasswordIsNull
            lifecycleScope.launch {
                // Collection restarts each time the activity returns to STARTED, for example after
                // SettingsActivity or PayPwdActivity closes, so an already handled result must not
                // be acted on again.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    payPwdIsNull.collect {
                        // When the flow holds a replay cache, the latest cached result is handled
                        // and then cleared by resetReplayCache. This keeps a restarted collection
                        // from rerunning cashOut or reopening the dialog.
                        if (payPwdIsNull.replayCache.isNotEmpty()) {
                            payPwdIsNull.replayCache.last().handleResult {
                                if (it) {
                                    cashOut()
                                } else {
                                    CommonDialog.Builder()
                                        .setTitle("提示")
                                        .setContent("未设置支付密码，请先设置支付密码")
                                        .setPositiveCallback {
                                            val intent =
                                                Intent(this@CashOutActivity, SettingsActivity::class.java)
                                            // Tells SettingsActivity which setting to open; the
                                            // value 3 is interpreted there.
                                            intent.putExtra("key_jump_setting_path", 3)
                                            startActivity(intent)
                                        }
                                        .show(supportFragmentManager, this@CashOutActivity)
                                }
                            }
                            payPwdIsNull.resetReplayCache()
                        } else {
                            // With nothing replayed, the collected value itself is handled, with
                            // the same outcomes as the branch above.
                            it.handleResult {
                                if (it) {
                                    cashOut()
                                } else {
                                    CommonDialog.Builder()
                                        .setTitle("提示")
                                        .setContent("未设置支付密码，请先设置支付密码")
                                        .setPositiveCallback {
                                            val intent = Intent(
                                                this@CashOutActivity,
                                                SettingsActivity::class.java
                                            )
                                            intent.putExtra("key_jump_setting_path", 3)
                                            startActivity(intent)
                                        }
                                        .show(supportFragmentManager, this@CashOutActivity)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops: missing type, missing
     * amount, missing account name, amount above balance, then amount not above zero. With a
     * balance of 100.0, typing 150 fails the balance check, 0 passes it but fails the last check,
     * and 80 builds the request.
     */
    fun cashOut() {
        if (type == -1) {
            showShortToast("提现类型错误")
            return
        }

        if (null == cashValue) {
            showShortToast("请输入提现金额")
            return
        }

        if (null == cashAccount) {
            showShortToast("请输入账户名")
            return
        }

        if (null == balance || cashValue!! > balance!!) {
            showShortToast("提现金额不能超过当前余额")
            return
        }
        if (cashValue!! <= 0) {
            showShortToast("提现金额需大于0")
            return
        }

        // The request carries the amount and type. It travels as an intent extra, so
        // CashOutRequestBody must be Parcelable or Serializable.
        val request = CashOutRequestBody(cashValue, type = type)

        val intent = Intent(this, PayPwdActivity::class.java)
        intent.putExtra("key_cash_out_body", request)
        // Password entry happens in PayPwdActivity, and its return is handled by mLauncher.
        mLauncher.launch(intent)
    }

}

/*
 * Collects an account name, a card number and a bank chosen in SelectBankActivity, then binds them
 * through WalletViewModel.bindBankCard under the account type from the intent. The chosen bank
 * lives only in mBank, which only the launcher callback sets. A true bind result returns RESULT_OK
 * and closes the page.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.content.Intent
import android.os.Bundle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.databinding.ActivityBindBankCardBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.pay.bean.BankBean
import cn.selsalia.jsycargoownerclient.pay.bean.BindBankCardRequestBody

/**
 * 绑定银行卡 (extra key_account_type): account name, card number and the bank picked in
 * SelectBankActivity.
 */
class BindBankCardActivity : BaseActivity<ActivityBindBankCardBinding>() {

    override fun getTitleView(): TitleView = binding.titleView

    override fun getStatusBarPlaceHolder() = binding.titleView.placeHolderView

    private lateinit var mViewModel: WalletViewModel

    private var mBank: BankBean? = null

    /**
     * Read lazily from the intent on first use; a missing extra falls back to the PAY_PERSON
     * method.
     */
    private val mType by lazy { intent.getIntExtra("key_account_type", AccountTypeEnum.PAY_PERSON.method) }

    /**
     * A result without a BankBean, such as backing out of the picker, leaves the earlier choice
     * and its shown name unchanged.
     */
    private val mLauncher = registerActivityResult(this) {
        val bank = it.data?.getSerializableExtra("key_select_bank") as? BankBean ?: return@registerActivityResult
        mBank = bank
        binding.itemBankName.setContent(bank.bankName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = getViewModel(WalletViewModel::class.java)
        binding.apply {
            titleView.setTitleName("绑定银行卡")
            itemBankName.setSelectListener { mLauncher.launch(Intent(this@BindBankCardActivity, SelectBankActivity::class.java)) }
            btnBind.setOnClickListener {
                val name = itemBankAccount.content
                val number = itemBankCardCode.content
                val bank = mBank
                // isBlank also rejects text made only of spaces. The values are sent untrimmed, so
                // "  123 " is sent as typed.
                if (name.isBlank() || number.isBlank() || bank == null) {
                    showShortToast("请完善银行卡信息")
                    return@setOnClickListener
                }
                mViewModel.bindBankCard(BindBankCardRequestBody(type = mType, bankNo = number, bankName = bank.bankName, bankAccountName = name))
            }
        }
        mViewModel.bindBankCardResult.observe(this) { result ->
            result.handleResult {
                // A false result keeps the page open, so the user can change the data and retry.
                if (it) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }
}

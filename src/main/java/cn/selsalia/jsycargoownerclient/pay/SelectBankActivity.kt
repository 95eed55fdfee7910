/*
 * Lets the user pick a bank and returns it to the calling screen as a BankBean under the extra
 * key_select_bank, with RESULT_OK. The full list is requested from WalletViewModel on start and
 * shown in rvBank. Searching filters that loaded list locally into a second adapter, shown in
 * rvSearchResult in place of ll2. Clearing the search box swaps the views back. Both adapters use
 * this activity as their click listener, and the fixed shortcut item returns a preset bank the
 * same way.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.databinding.ActivitySelectBankBinding
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.pay.adapter.SelectBankAdapter
import cn.selsalia.jsycargoownerclient.pay.bean.BankBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV

/**
 * 选择银行
 */
class SelectBankActivity : BaseActivity<ActivitySelectBankBinding>(), OnItemClickListener {


    override fun getTitleView(): TitleView = binding.titleView

    override fun getStatusBarPlaceHolder() = binding.titleView.placeHolderView

    /**
     * Holds the latest search box text, kept in step by the TextWatcher and read when the search
     * icon is pressed.
     */
    private var bankName: String = ""

    private lateinit var mViewModel: WalletViewModel
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = getViewModel(WalletViewModel::class.java)
        mViewModel.getBankList()
        initAccountView()
        observerData()
        setViewListeners()
    }

    private fun observerData() {
        mViewModel.bankListResult.observe(this) {
            it.handleResult {
                mBankAdapter.setList(it)
            }

        }
    }


    /**
     * Both adapters route clicks to onItemClick, which reads the item from whichever adapter was
     * clicked.
     */
    private val mBankAdapter: SelectBankAdapter = SelectBankAdapter().apply { setOnItemClickListener(this@SelectBankActivity) }

    private val mSearchBankAdapter: SelectBankAdapter = SelectBankAdapter().apply { setOnItemClickListener(this@SelectBankActivity) }


    private val mCenterInfo  by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    private fun initAccountView() {
        binding.apply {
            rvBank.adapter = mBankAdapter
        }
    }


    private fun setViewListeners() {
        binding.apply {
            itemBankZhaoshang.setSelectListener {
                setResult(RESULT_OK, intent.putExtra("key_select_bank", BankBean(1,"招商银行")))
                finish()
            }

            editSearch.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    bankName = s.toString()
                    // Only an empty box restores the full list; typing alone does not run a
                    // search.
                    if (bankName.isEmpty()){
                        ll2.setVisible()
                        rvSearchResult.setGone()
                    }
                }

            })



            ivSearch.setOnClickListener {
                if (bankName.isNotEmpty()){
                    searchBank()
                } else  showShortToast("请输入银行名称")
            }
        }
    }

    private fun searchBank() {
        // A linked set keeps the order of the loaded list and skips entries equal to one already
        // added.
        val searchResult = linkedSetOf<BankBean>()
        mBankAdapter.data.forEach {
            // This is a plain case-sensitive substring match, so the query must appear exactly
            // within the bank name.
            if (it.bankName.contains(bankName))
            searchResult.add(it)
        }

        binding.apply {
            ll2.setGone()
            rvSearchResult.setVisible()
            rvSearchResult.adapter = mSearchBankAdapter
            mSearchBankAdapter.setList(searchResult)
            // When nothing matches, the search list shows the empty view instead of staying blank.
            if (searchResult.isEmpty()) mSearchBankAdapter.showEmptyView(this@SelectBankActivity,"无银行信息")
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bankBean = adapter.getItem(position) as BankBean
        // The intent that started this activity is reused to carry the chosen bank back through
        // setResult.
        setResult(RESULT_OK, intent.putExtra("key_select_bank", bankBean))
        finish()
    }
}

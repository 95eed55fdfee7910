/*
 * Shows the invoice title list and lets the user add, edit or pick a title. Titles come from
 * InvoiceViewModel and are observed into the adapter. The add screen and the edit screen both open
 * through mLauncher, and whenever one returns the list loads again. A tap either opens editing or
 * returns the chosen title to the caller, depending on the key_is_edit extra. The add button area
 * is hidden when enterprise auth succeeded, when source is not 1, or once four or more titles are
 * shown.
 */
package cn.selsalia.jsycargoownerclient.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.databinding.ActivityInvoiceTitleListBinding
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.enums.InvoiceTitleTypeEnum
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceTitleInfo
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV

class InvoiceTitleListActivity : BaseActivity<ActivityInvoiceTitleListBinding>(),
        OnItemClickListener {

    private lateinit var mViewModel: InvoiceViewModel

    //注册回调，重新加载发票抬头数据
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        loadData()
    }

    private val mAdapter: InvoiceTitleAdapter by lazy {
        InvoiceTitleAdapter().apply {
            setOnItemClickListener(this@InvoiceTitleListActivity)
        }
    }

    /**
     * A value of 1 loads the full title list; any other value loads only available titles and
     * hides the add button.
     */
    private var source = 1

    override fun getStatusBarPlaceHolder() = binding.titleView.getPlaceHolderView()

    override fun getTitleView() = binding.titleView

    /**
     * Read from MMKV on first access; stays null if nothing is stored under the key, and then the
     * auth check is skipped.
     */
    val mCenterInfo: CenterBean? by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    /**
     * When true, a tap opens the edit screen; when false, it returns the tapped title to the
     * caller.
     */
    private var isEdit = true

    override fun initView(savedInstanceState: Bundle?) {
        isEdit = intent.getBooleanExtra("key_is_edit", true)
        source = intent.getIntExtra("key_invoice_title_source", 1)
        // Must be set before loadData and observerData, since both use mViewModel.
        mViewModel = getViewModel(InvoiceViewModel::class.java)
        val center = mCenterInfo
        binding.rvInvoice.adapter = mAdapter

        //企业认证成功则隐藏添加发票按钮
        center?.let {
            if (EnterpriseAuthStateEnum.AUTH_SUC.method == it.authStatus) {
                binding.frameLayout.setGone()
            }
        }
        //监听器
        setViewListener()
        //数据请求
        loadData()
        //观察者
        observerData()
    }

    private fun setViewListener() {
        //添加发票
        binding.btnAddTitle.setOnClickListener {
            val nextIntent = Intent(this, AddInvoiceTitleActivity::class.java)
            mLauncher.launch(nextIntent)
        }
    }

    private fun loadData() {
        if (source == 1) {
            mViewModel.getInvoiceTitleList()
        } else {
            binding.frameLayout.setGone()//不展示添加发票按钮
            mViewModel.getAvailableInvoiceTitleList()
        }
    }


    private fun observerData() {
        mViewModel.invoiceTitleListResult.observe(this, {
            //处理结果
            it.handleNullableResult {
                //空判断
                if (it.isNullOrEmpty()) {
                    mAdapter.showEmptyView(this, "发票抬头信息为空")
                } else {
                    // 对条目赋值
                    val list = ArrayList<InvoiceTitleInfo>()
                    // Null entries are dropped, so [a, null, b] shows two items.
                    it.forEach { bean ->
                        bean?.let { e ->
                            list.add(e)
                        }
                    }
                    mAdapter.setList(list)
                    // The button is only ever hidden here, never shown again; for example, four
                    // titles hide it.
                    if (list.size >= 4) {
                        binding.frameLayout.setGone()
                    }
                }
            }
        })
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as InvoiceTitleInfo
        if (isEdit) {
            // Personal titles are not editable, so in edit mode tapping one does nothing.
            if (bean.category == InvoiceTitleTypeEnum.PERSONAL.method) {
                return
            }
            //跳转页面
            val nextIntent = Intent(this, AddInvoiceTitleActivity::class.java)
            nextIntent.putExtra("key_invoice_title_id", bean.id)
            mLauncher.launch(nextIntent)
        } else {
            // Puts the title into the intent that started this screen and sends it back as the
            // result.
            setResult(RESULT_OK, intent.putExtra("key_invoice_title", bean))
            finish()
        }
    }
}

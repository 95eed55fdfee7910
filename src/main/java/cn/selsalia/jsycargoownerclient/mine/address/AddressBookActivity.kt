/*
 * Shows the user's saved addresses in a refreshable list, which it loads and deletes through
 * AddressBookViewModel and whose LiveData results it observes. initView reads the launch source,
 * then wires the adapter, listeners and observers, then starts the first query. Each successful
 * delete, and each RESULT_OK back from AddAddressActivity, queries the list again. Row buttons
 * open a delete confirmation or the edit screen. When launched with source 1, tapping a row hands
 * that AddressBookInfo back to the caller.
 */
package cn.selsalia.jsycargoownerclient.mine.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityAddressBookBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

class AddressBookActivity : BaseActivity<ActivityAddressBookBinding>(), OnItemChildClickListener,
    OnItemClickListener {

    /**
     * Launch source taken from the intent extra, defaulting to 1. Only the value 1 makes a row tap
     * return the chosen address; any other value leaves row taps with no effect.
     */
    private var source = 1
    private lateinit var mViewModel: AddressBookViewModel
    /**
     * Built on first access in initView, so this activity is registered as both the item and the
     * child-click listener before any rows are shown.
     */
    private val mAdapter: AddressBookListAdapter by lazy {
        AddressBookListAdapter().apply {
            setOnItemClickListener(this@AddressBookActivity)
            setOnItemChildClickListener(this@AddressBookActivity)
        }
    }

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.getPlaceHolderView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        source = intent.getIntExtra("key_address_book_source", 1)
        // Must be assigned before observeData and loadData, because both use this lateinit field.
        mViewModel = getViewModel(AddressBookViewModel::class.java)
        binding.rvAddress.adapter = mAdapter
        binding.srlRefresh.setEnableLoadMore(false)
        setViewListeners()
        observeData()
        loadData()
    }

    private fun loadData() {
        mViewModel.queryAddressBook()
    }

    private fun deleteAddress(id: String) {
        mViewModel.deleteAddressBook(id)
    }

    private fun setViewListeners() {
        binding.run {
            titleView.setTitleBackListener {
                finish()
            }
            srlRefresh.setOnRefreshListener {
                loadData()
            }
            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
            btnAdd.setOnClickListener {
                startAddAddressActivity()
            }
        }
    }

    private fun observeData() {
        mViewModel.addressBookList.observe(this) { result ->
            binding.srlRefresh.finishRefresh()
            result.handleNullableResult { addressBookList ->
                if (addressBookList.isNullOrEmpty()) {
                    // A null or empty list shows the empty-state view, and setList below still
                    // runs with that same list.
                    mAdapter.showEmptyView(this, "暂无地址信息")
                }
                mAdapter.setList(addressBookList)
            }
        }
        mViewModel.updateAddressResult.observe(this) { result ->
            result.handleNullableResult {
            }
        }
        mViewModel.deleteAddressResult.observe(this) { result ->
            result.handleNullableResult { success ->
                if (success == true) {
                    showShortToast("删除成功")
                    loadData()
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because this listener is only attached to mAdapter, whose rows are
        // AddressBookInfo.
        val info = adapter.getItem(position) as AddressBookInfo
        when (view.id) {
            R.id.tv_delete -> {
                // The delete is only sent from the dialog's positive callback. The reload
                // afterwards comes from the deleteAddressResult observer, not from here.
                CommonDialog.Builder().setTitle("提示").setContent("是否删除该地址").showNegativeButton(true).setPositiveButtonText("删除")
                    .setNegativeButtonText("我再想想").setNegativeTextColor(R.color.ui_323233).setPositiveCallback {
                        deleteAddress(info.id ?: "")
                    }.showOnActivity(this)
            }
            R.id.tv_edit -> startAddAddressActivity(info)
        }
    }

    /**
     * With the default null the screen opens to add a new entry, and with a row's info it opens to
     * edit. Both paths go through mLauncher, so a RESULT_OK reloads the list.
     */
    private fun startAddAddressActivity(addressBookInfo: AddressBookInfo? = null) {
        val intent = Intent(this, AddAddressActivity::class.java)
        intent.putExtra("key_address_book_info", addressBookInfo)
        mLauncher.launch(intent)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (source == 1) {
            val info = adapter.getItem(position) as AddressBookInfo
            // Reuses this activity's own launching intent as the result data, so its original
            // extras, including the source key, go back along with the chosen address.
            intent.putExtra("key_address_book_info", info)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Set up when the activity is constructed, before initView runs. A RESULT_OK from the add or
     * edit screen queries again so the changes appear.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }
}

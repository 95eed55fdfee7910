/*
 * Shows one exception record: the id from the launching intent is sent to ExceptionViewModel, and
 * the observed result fills the text views, a five-column picture grid and a list of processing
 * records. initView wires both lists, registers the observer and only then requests data. Picture
 * URLs are collected into mPicUrlList when the result arrives. A tap on a picture hands that list
 * and the tapped index to BigImageListActivity.
 */
package cn.selsalia.jsycargoownerclient.order.exception

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityExceptionDetailBinding
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import me.jessyan.autosize.utils.AutoSizeUtils

class ExceptionDetailActivity : BaseActivity<ActivityExceptionDetailBinding>(), OnItemClickListener {

    private lateinit var mViewModel: ExceptionViewModel
    /**
     * Stays -1 when the intent carries no id, and that value is still passed to getAbnormalDetail.
     */
    private var mExceptionId = -1

    /**
     * Filled in the same order as mPicAdapter's rows, so a clicked row's position indexes the
     * matching URL.
     */
    private val mPicUrlList = arrayListOf<String>()
    /**
     * Both adapters report clicks to this activity, and onItemClick tells them apart by identity.
     */
    private val mPicAdapter by lazy {
        ExceptionPictureAdapter(false).apply {
            setOnItemClickListener(this@ExceptionDetailActivity)
        }
    }
    private val mRecordAdapter by lazy {
        ExceptionRecordAdapter().apply {
            setOnItemClickListener(this@ExceptionDetailActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //前一个页面传过来的异常id
        mExceptionId = intent.getIntExtra("key_exception_id", -1)
        mViewModel = getViewModel(ExceptionViewModel::class.java)

        val spacing = calculateItemPadding()
        // Five columns without edge spacing, matching the five 66dp items assumed in
        // calculateItemPadding.
        val spacingItemDecoration = GridSpacingItemDecoration(5, spacing, false)
        //图片列表
        binding.rvPicture.adapter = mPicAdapter
        binding.rvPicture.addItemDecoration(spacingItemDecoration)

        //处理记录列表
        binding.rvRecord.adapter = mRecordAdapter
        getCompatDrawable(R.drawable.shape_center_divider)?.let {
            // 1 is DividerItemDecoration.VERTICAL, so dividers go between stacked record rows; if
            // the drawable is null, no divider is added.
            val dividerItemDecoration = DividerItemDecoration(this, 1)
            dividerItemDecoration.setDrawable(it)
            binding.rvRecord.addItemDecoration(dividerItemDecoration)
        }

        setViewListeners()
        observeData()
        loadData()
    }

    /**
     * 计算5列图片网格的条目间距
     */
    private fun calculateItemPadding(): Int {
        val horizontalPadding = AutoSizeUtils.dp2px(this, 20f)
        val extraPadding = AutoSizeUtils.dp2px(this, 9f)
        val itemWidth = AutoSizeUtils.dp2px(this, 66f)
        // Halves what is left of the screen after 20dp, 9dp and five 66dp items; e.g. at 3px per
        // dp on a 1080px screen: 1080 - 60 - 27 - 990 = 3, and 3 / 2 = 1px by integer division.
        return (ScreenUtils.getScreenWidth() - horizontalPadding - extraPadding - itemWidth * 5) / 2
    }

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override val isInitImmersionBar = true

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener {
            finish()
        }
    }

    //请求数据
    private fun loadData() {
        mViewModel.getAbnormalDetail(mExceptionId)
    }

    private fun observeData() {
        mViewModel.abnormalInfo.observe(this) {
            it.handleResult { bean ->
                binding.tvTime.text = "提交时间：${bean.submitterTime}"
                // The source code is turned into a label through sourceMap, and a null mobile
                // number prints as nothing.
                binding.tvName.text = "提交人：【${sourceMap[bean.source]}】${bean.submitterName} ${bean.submitterMobile ?: ""}"
                binding.tvContent.text = bean.content
                binding.tvState.text = statusMap[bean.status]
                // statusColorMap must hold a color for every status the server sends, since the
                // non-null assertion throws otherwise.
                binding.tvState.setTextColor(statusColorMap[bean.status]!!)

                // With no pictures the grid is hidden rather than shown empty.
                if (!bean.pictures.isNullOrEmpty()) {
                    //记录图片的url列表，用于点击以后跳转到放大详情页面
                    bean.pictures?.forEach { picture ->
                        mPicUrlList.add(picture.url)
                    }

                    binding.rvPicture.setVisible()
                    mPicAdapter.setList(bean.pictures)
                } else {
                    binding.rvPicture.setGone()
                }

                if (!bean.processingRecord.isNullOrEmpty()) {
                    mRecordAdapter.setList(bean.processingRecord)
                } else {
                    // Without records the list shows an empty view with this message instead of
                    // rows.
                    mRecordAdapter.showEmptyView(this, "暂无处理记录")
                }

            }
        }
    }

    /**
     * 列表条目点击事件，跳转到图片放大详情页面
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only picture clicks open the viewer; the position is the start index into mPicUrlList.
        if (adapter !== mPicAdapter) return
        startActivity(Intent(this, BigImageListActivity::class.java).apply {
            putStringArrayListExtra("key_image_url_list", mPicUrlList)
            putExtra("key_image_url_position", position)
        })
    }

}

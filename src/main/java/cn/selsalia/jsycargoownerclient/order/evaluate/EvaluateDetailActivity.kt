/*
 * Shows one order's evaluation details. initView reads the order number and evaluation type from
 * the intent and asks EvaluateViewModel for the evaluation. It then registers LiveData observers
 * that fill the order number, cargo summary, line name, note, star rating and photo grid. A second
 * observer, on OrderViewModel's order info, writes the same header fields and adds package names
 * from getPackageStr, so whichever result arrives later sets the header text. Tapping a photo
 * opens a full-size viewer over the stored URL list at that position.
 */
package cn.selsalia.jsycargoownerclient.order.evaluate

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.databinding.ActivityEvaluateDetailBinding
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.order.OrderViewModel
import cn.selsalia.jsycargoownerclient.order.adapter.UrlPictureAdapter
import cn.selsalia.jsycargoownerclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsycargoownerclient.order.bean.cargoPackingMap

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV

/**
 *评价详情
 */

class EvaluateDetailActivity : BaseActivity<ActivityEvaluateDetailBinding>(),
    OnItemClickListener {
    /**
     * Evaluation level codes checked by updatePlatformEvaluateState; each code equals the number
     * of stars shown.
     */
    companion object {
        //非常不满意
        const val EVALUATE_TYPE_BAD = 1

        //一般般
        const val EVALUATE_TYPE_MEDIUM = 3

        //非常满意
        const val EVALUATE_TYPE_GOOD = 5
    }


    /**
     * Set in initView from the intent extra key_order_number.
     */
    private var mOrderNumber: String? = null

    //评价类型
    private var mType: Int = 1

    private lateinit var mOrderViewModel: OrderViewModel

    //评价内容
    private var mNote: String? = null

    private lateinit var mViewModel: EvaluateViewModel

    //货主评平台结果
    private var mCargoEvaluateLevel: Int = 1

    /**
     * Copy of the latest photo URLs, passed to the image viewer on tap and replaced whole on each
     * evaluation result.
     */
    private var mImgUrlList = ArrayList<String>()

    /**
     * Decoded lazily from the default MMKV store under key_center_info on first access; null if
     * nothing is stored under that key.
     */
    val mCenterInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    /**
     * 图片列表
     */
    internal val mAdapter by lazy {
        // Created on first access, when initView assigns it to the RecyclerView; the activity is
        // its click listener, so taps land in onItemClick.
        UrlPictureAdapter(false)
            .apply { setOnItemClickListener(this@EvaluateDetailActivity) }
    }

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.getPlaceHolderView()
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    /**
     * The view models are fetched before loadData and observerData, which both use them. A result
     * that arrives before observing is still delivered, since LiveData replays its latest value to
     * a new observer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mOrderNumber = intent.getStringExtra("key_order_number")
        // Falls back to the current mType, 1, when the extra is absent.
        mType = intent.getIntExtra("key_evaluate_type", mType)
        mViewModel = getViewModel(EvaluateViewModel::class.java)
        mOrderViewModel = getViewModel(OrderViewModel::class.java)
        binding.rvPicture.adapter = mAdapter
        setViewListener()
        loadData()
        observerData()
    }

    private fun setViewListener() {
        binding.apply {
        }
    }

    /**
     * 根据评价更新货主对订单的评价
     */
    internal fun updatePlatformEvaluateState(type: Int) {
        // The code is stored even when it matches no case below.
        mCargoEvaluateLevel = type
        binding.apply {
            // Only the codes 1, 3 and 5 light stars; for example, a level of 4 or 0 shows 0 stars.
            when (type) {
                EVALUATE_TYPE_BAD -> rbScore.rating = 1f
                EVALUATE_TYPE_MEDIUM -> rbScore.rating = 3f
                EVALUATE_TYPE_GOOD -> rbScore.rating = 5f
                else -> rbScore.rating = 0f
            }
        }
    }

    private fun loadData() {
        // A null order number is sent as an empty string; the type is the list tab's, 1 by default.
        mViewModel.getEvaluateInfo(mOrderNumber ?: "", mType)
    }

    private fun observerData() {
        // Fills the header from order info and adds package names; nested cargo fields that are
        // null print as the text null.
        mOrderViewModel.orderInfo.observe(this) {
            it.handleNullableResult {
                it?.let { orderInfo ->
                    binding.tvOrderNumber.text = "订单号：${orderInfo.orderNumber}"
                    binding.tvCargoInfo.text =
                        "${orderInfo.cargo?.cargoWeight}吨 | ${orderInfo.cargo?.cargoVolume}方 | ${orderInfo.cargo?.cargoNumber}${cargoNumberTypeMap[orderInfo.cargo?.cargoNumberType]} | ${getPackageStr(orderInfo.cargo?.cargoPacking)}"
                    binding.tvLineInfo.text = orderInfo.carrier?.lineName ?: ""
                }
            }
        }

        mViewModel.evaluateInfoResult.observe(this) {
            it.handleNullableResult {
                it?.let { evaluateInfo ->
                    updatePlatformEvaluateState(evaluateInfo.evaluate ?: 0)
                    binding.tvOrderNumber.text = "订单号：${evaluateInfo.orderNumber}"
                    // Unlike the order-info header, this summary has no packing segment.
                    binding.tvCargoInfo.text =
                        "${evaluateInfo.cargoWeight}吨 | ${evaluateInfo.cargoVolume}方 | ${evaluateInfo.cargoNumber}${cargoNumberTypeMap[evaluateInfo.cargoNumberType]}"
                    binding.tvLineInfo.text = evaluateInfo.lineName ?: ""
                    binding.tvNote.text = evaluateInfo.describe
                    // Copied into a new ArrayList because putStringArrayListExtra needs that type;
                    // a null list becomes empty. The adapter gets the same URLs, so positions
                    // match.
                    mImgUrlList = ArrayList(evaluateInfo.imgUrl.orEmpty())
                    mAdapter.setList(evaluateInfo.imgUrl)
                }

            }
        }

    }

    /**
     * 将逗号分隔的包装类型编码转为包装名称字符串
     */
    internal fun getPackageStr(packages: String?): String {
        // For example, "1,3" gives the name for 1, a comma, then the name for 3; null input gives
        // an empty string.
        val strBuilder = StrBuilder()
        // Each piece goes through toInt, so a piece that is not a plain integer, such as " 3" or
        // an empty piece, throws NumberFormatException.
        packages?.split(",")?.forEachIndexed { index, it ->
            strBuilder.append(cargoPackingMap[it.toInt()])
            // The separator is skipped after the last code, so there is no trailing comma.
            if (index != packages.split(",").size - 1) {
                strBuilder.append(",")
            }
        }
        return strBuilder.toString()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Opens BigImageListActivity with the stored URL list and the tapped index, which lines up
        // with mImgUrlList because both come from the same imgUrl.
        Intent(this, BigImageListActivity::class.java).apply {
            putStringArrayListExtra("key_image_url_list", mImgUrlList)
            putExtra("key_image_url_position", position)
            startActivity(this)
        }
    }
}

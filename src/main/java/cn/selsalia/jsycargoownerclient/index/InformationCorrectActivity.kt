/*
 * Lets the user report wrong information about either a carrier or a line. It then submits the
 * selected problem types and a free-text description. bindProblemData reads the intent extras to
 * decide which of the two cases applies, fills the two-column type grid and records the resource
 * id and name. The text watcher keeps mConsultContent and the character counter in step with the
 * input. commitData validates, builds a CorrectProReqBody and hands it to the view model, whose
 * result flow is collected in launchAndCollectData to show a toast and close the screen on
 * success.
 */
package cn.selsalia.jsycargoownerclient.index

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityInformationCorrectBinding
import cn.selsalia.jsycargoownerclient.index.bean.CorrectProReqBody
import cn.selsalia.jsycargoownerclient.index.bean.ProblemType
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierIndexInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.utils.DensityUtil
import kotlinx.coroutines.launch

/**
 *@desc: 信息纠错
 */
class InformationCorrectActivity : BaseActivity<ActivityInformationCorrectBinding>(), OnItemClickListener, OnItemChildClickListener{

    /**********************************************************************************/
    // 成员变量
    // data
    private var mType: Int? = null                            // 问题类型
    /**
     * Only one of these two is filled, chosen by mType in bindProblemData.
     */
    private var mLineInfo: SpecialLineInfo? = null            // 纠错的线路信息
    private var mCompanyInfo: CarrierIndexInfo? = null        // 纠错的承运商信息

    /**
     * Both are always assigned non-null in either branch of bindProblemData, which commitData
     * relies on with its non-null assertions.
     */
    private var mResourceId : String? = null                  // 纠错的资源id
    private var mResourceName : String? = null                // 纠错的资源名字

    // ui
    private var mProblemTypeAdapter = InformationCorrectTypeAdapter().also {
        // Item clicks on the type grid are delivered to this activity's onItemClick.
        it.setOnItemClickListener(this)
    }

    // 问题类型数据
    private var mProblemTypeList: List<ProblemType>? = null     // 所有分类
    // 问题详细描述
    private var mConsultContent: String = ""

    /**********************************************************************************/
    // 问题类型选项
    // data
    private val companyProblemTypes = listOf("联系方式不准确", "地址不准确","公司资质不全", "公司信息错误", "公司不存在", "其他")
    /**
     * Each label becomes a ProblemType name and, when selected, part of the comma-joined
     * problemType string sent to the server.
     */
    private val lineProblemTypes = listOf("联系方式不准确", "地址不准确","发货地信息错误","落货地信息错误","线路不存在","其他")

    /**********************************************************************************/
    //常量
    companion object {
        // Any other value of the "correct_problem_type" extra, including the -1 default, takes the
        // line branch in bindProblemData.
        const val PROBLEM_TYPE_CARRIER = 1  // 承运商纠错
        const val PROBLEM_TYPE_LINE = 2     // 线路纠错
    }

    /**********************************************************************************/
    //工具变量
    private lateinit var mViewModel: InformationCorrectModel

    /**********************************************************************************/
    override fun getStatusBarPlaceHolder(): View = binding.titleView.findViewById<View>(R.id.placeholder_view)!!

    override fun getTitleView(): TitleView = binding.titleView

    /**********************************************************************************/
    override fun initView(savedInstanceState: Bundle?) {

        // Must run before launchAndCollectData, which reads the flow from this lateinit view model
        // and would throw if it were unset.
        mViewModel = getViewModel(InformationCorrectModel::class.java)

        launchAndCollectData()

        bindProblemData()                   // 绑定问题数据

        // 咨询内容输入监听
        binding.etConsult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Stores the full text; commitData rejects only an empty description.
                mConsultContent = s.toString()

                // For example, 12 typed characters show "12/500"; this code only displays the 500
                // limit and does not enforce it.
                val inputCount = "${s.toString().length}/500"
                binding.tvInputNum.text = inputCount
            }

        })

        // 提交纠错信息
        binding.btnCommit.setOnClickListener {

            commitData()              // 提交数据
        }
    }

    // 获取存在问题类型
    private fun getProblemType(): String{
        val problemBuild = StringBuilder()
        // The list is set by bindProblemData during initView, so the assertion holds for any later
        // commit.
        for (death in mProblemTypeList!!) {
            if (death.isSelected) {
                // Each selected name gets a leading comma, so selecting "地址不准确" and "其他" builds
                // ",地址不准确,其他".
                problemBuild.append(",").append(death.name)
            }
        }
        var problemType = problemBuild.toString()
        if (problemType.isNotEmpty()) {
            // Drops the first comma, turning the example into "地址不准确,其他"; with nothing selected an
            // empty string is returned, and commitData treats it as missing.
            problemType = problemBuild.replace(0, 1, "").toString()
        }
        return problemType
    }

    // 绑定问题类型
    private fun bindProblemData(){

        // getIntExtra returns a plain Int, so mType is never null after this line.
        mType = intent.getIntExtra("correct_problem_type", -1)
        // 纠错承运商
        if (mType != null && mType == PROBLEM_TYPE_CARRIER) {
            // A missing extra yields null, in which case the name and id below fall back to "".
            mCompanyInfo = intent.getSerializableExtra("correct_company_info") as CarrierIndexInfo?           // 选择的承运商

            binding.tvTypeName.text = "当前承运商"          // 类型名称
            mResourceName = mCompanyInfo?.carrierName ?: ""             // 纠错的资源名字
            mResourceId = mCompanyInfo?.carrierId ?: ""             // 纠错的资源id

            mProblemTypeList = getProblemData(companyProblemTypes)          // 绑定承运商问题类型数据
            mProblemTypeAdapter.setList(mProblemTypeList)
            binding.llLine.visibility = View.GONE
            binding.llCompany.visibility = View.VISIBLE
            binding.tvCompanyName.text = mCompanyInfo?.carrierName
        } else {
            // The safe cast gives null for a missing or differently typed extra.
            mLineInfo = intent.getSerializableExtra("correct_line_info") as? SpecialLineInfo        // 选择的线路

            binding.tvTypeName.text = "当前线路"          // 类型名称
            // Built from both city names, e.g. deliverName "A" and receiveName "B" give "A -> B".
            mResourceName = "${mLineInfo?.deliverName} -> ${mLineInfo?.receiveName}"             // 纠错的资源名字
            mResourceId = mLineInfo?.lineId ?: ""             // 纠错的资源id

            // 绑定线路数据
            mProblemTypeList = getProblemData(lineProblemTypes)             // 绑定承线路问题类型数据
            mProblemTypeAdapter.setList(mProblemTypeList)
            binding.llLine.visibility = View.VISIBLE
            binding.llCompany.visibility = View.GONE
            binding.tvDeliverCity.text = mLineInfo?.deliverName
            binding.tvReceiveCity.text = mLineInfo?.receiveName
        }
        mProblemTypeAdapter.setList(mProblemTypeList)
        // Two columns with 16dp spacing including the outer edges; initView runs this once, so the
        // decoration is not stacked.
        binding.rvType.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dip2px(this, 16f), true))
        binding.rvType.adapter = mProblemTypeAdapter
    }

    // 获取问题分类
    private fun getProblemData(curProblemTypes: List<String>): MutableList<ProblemType> {
        // A fresh list of new ProblemType objects is built on each call, so no selection carries
        // over.
        val problemTypeList = ArrayList<ProblemType>()
        for (deathType in curProblemTypes) {
            val problemType = ProblemType(deathType)
            problemTypeList.add(problemType)
        }
        return problemTypeList
    }


    // 监听提交纠错回调
    private fun launchAndCollectData() {
        // The flow exposes replayCache and resetReplayCache, which makes it a MutableSharedFlow.
        // repeatOnLifecycle restarts collection on every return to STARTED, and a replayed value
        // would then arrive again.
        val resultFlow = mViewModel.createCorrectProblemResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                resultFlow.collect { result ->
                    // 有缓存结果时优先处理最后一条并清空缓存
                    if (resultFlow.replayCache.isNotEmpty()) {
                        // The first lambda shows the String it receives as a toast. The second
                        // receives a Boolean, and only true shows "提交成功" and finishes the
                        // activity.
                        resultFlow.replayCache.last().handleResult({
                            showShortToast(it)
                        }, {
                            if (it) {
                                showShortToast("提交成功")
                                this@InformationCorrectActivity.finish()
                            }
                        })
                        // Clearing the cache stops the same result from being replayed when
                        // collection restarts after the screen is stopped and started again.
                        resultFlow.resetReplayCache()
                    } else {
                        // Reached only when the cache is already empty, in which case the emitted
                        // value itself is handled.
                        result.handleResult({
                            showShortToast(it)
                        }, {
                            if (it) {
                                showShortToast("提交成功")
                                this@InformationCorrectActivity.finish()
                            }
                        })
                    }
                }
            }
        }
    }

    // 提交数据
    private fun commitData() {
        // Problem types are checked first, so with nothing selected and no description only
        // "请选择问题类型" is shown.
        val problemType = getProblemType()
        if (problemType.isEmpty()) {
            showShortToast("请选择问题类型")
            return
        }
        if (mConsultContent.isEmpty()) {
            showShortToast("请输入详细描述内容")
            return
        }

        // The id and name come from bindProblemData, and mType comes from getIntExtra, so none of
        // the assertions fail once initView has run.
        val commitBody = CorrectProReqBody(
            mResourceId!!,
            mResourceName!!,
            mType!!,
            problemType,
            mConsultContent
        )

        // 服务器提交数据
        mViewModel.createCorrectProblemInfo(commitBody)
    }

    /**********************************************************************************/
    /**********************************************************************************/
    //RecyclerView的事件回调

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

}

/*
 * Hosts the list of radiation cities for the special line held by SpecialLineHomeActivity and
 * passes itself to RadiationCityListAdapter, which reads mViewModel and mActivity from it.
 * initView must run first, because it assigns those lateinit fields before the list is filled from
 * the activity's line detail.
 */
package cn.selsalia.jsycargoownerclient.index.line

import android.view.View
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.databinding.FragmentRadiationItemBinding
import cn.selsalia.jsycargoownerclient.index.line.bean.ContactItem
import cn.selsalia.jsycargoownerclient.index.line.bean.CoverArea
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineDetail
import cn.selsalia.jsycargoownerclient.index.query.CompanyViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class RadiationLineInfoItemFragment : BaseFragment<FragmentRadiationItemBinding>() , OnItemChildClickListener {
    companion object{
        const val CITY_TYPE = "city_type"
        const val CITY_TYPE_MAIN = 1
        const val CITY_TYPE_RADIATION = 2
    }

    lateinit var mActivity: SpecialLineHomeActivity
    private lateinit var mLineViewModel: SpecialLineSearchViewModel
    /**
     * Scoped to the activity, so the adapter's phone lookups go through this shared instance.
     */
    lateinit var mViewModel: CompanyViewModel
    private var mLineType = CITY_TYPE_RADIATION
    private val mRadiationCitySiteAdapter by lazy { RadiationCityListAdapter(this).apply {
        setOnItemChildClickListener(this@RadiationLineInfoItemFragment)
    } }


    override fun initView() {
        // Throws ClassCastException unless the host is SpecialLineHomeActivity.
        mActivity = requireActivity() as SpecialLineHomeActivity
        mViewModel = getActivityViewModel(CompanyViewModel::class.java)
        mLineViewModel = getActivityViewModel(SpecialLineSearchViewModel::class.java)
        binding.run {
            rvRadiationCity.adapter = mRadiationCitySiteAdapter
        }
        setViewListeners()
        setViewData()
        observeData()
    }

    private fun setViewListeners (){
        binding.run {

        }
    }

    private fun setViewData() {
        // Does nothing while the activity has no line detail. A null or empty radiation list
        // installs the empty view with the no-radiation-city message, and setList still runs with
        // an empty list.
        mActivity.mLineDetail?.run {
            if (radiationList.isNullOrEmpty()){
                mRadiationCitySiteAdapter.showEmptyView(requireContext(),"无辐射城市信息")
            }
            mRadiationCitySiteAdapter.setList(getRadiationCity())
        }
    }

    /**
     * Copies radiationList into a new mutable list, returning an empty list when the detail or the
     * list is null.
     */
    private fun getRadiationCity(): List<SpecialLineDetail> {
        val data = mutableListOf<SpecialLineDetail>()
        mActivity.mLineDetail?.run {
            radiationList?.forEach {
                data.add(it)
            }
        }
        return data
    }

    private fun getCoverAreas(coverAreas: List<CoverArea>): String {
        val sBuilder = StringBuilder()
        for (area in coverAreas) {
            sBuilder.append(area.areaName)
            //判断区域是否为最后一个，如果不是加逗号
            if (area != coverAreas[coverAreas.size - 1]) {
                sBuilder.append(",")
            }
        }
        return sBuilder.toString()
    }

    private fun observeData(){

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ContactItem
    }

}

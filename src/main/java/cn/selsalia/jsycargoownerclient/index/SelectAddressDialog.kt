/*
 * Shows a bottom dialog for picking a province, a city and, when showArea is set, an area from the
 * region tree held by CommonViewModel. initView builds the tabs and the province rows, then
 * initSelect preselects from currentAddressInfo. Selecting a tab sets mSelectTabName, which
 * decides which row list the shared adapter shows. A row click toggles its selection, rebuilds the
 * next level's rows through updateSelectProvince or updateSelectCity, and either moves to the next
 * tab or calls commitData. commitData passes the chosen levels to onSelectListener and dismisses
 * the dialog.
 */
package cn.selsalia.jsycargoownerclient.index

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.database.Area
import cn.selsalia.jsycargoownerclient.database.City
import cn.selsalia.jsycargoownerclient.database.RegionBean
import cn.selsalia.jsycargoownerclient.databinding.DialogSelectAddressBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemAddressTabBinding
import cn.selsalia.jsycargoownerclient.index.bean.AddressInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 省市区选择器
 */
class SelectAddressDialog(
    private val showArea:Boolean = false,
    private val showUnlimited:Boolean = false,
    private val mustSelectArea:Boolean = false,
    private val currentAddressInfo: AddressInfo? = null,
    private val onSelectListener: (province:AddressInfo,city:AddressInfo,area:AddressInfo?)->Unit = { _, _, _ -> }
) : BaseDialog<DialogSelectAddressBinding>(),OnItemClickListener {

    // These are tab positions in the order initTabs adds them; the AREA tab exists only when
    // showArea is true.
    companion object{
        const val PROVINCE = 0
        const val CITY = 1
        const val AREA = 2
    }
    // After a city is chosen this holds an Area whose areaCode is -1, meaning "不限" (no limit);
    // commitData turns that into a null area.
    private var mSelectArea: Area? = null
    private var mSelectCity: City? = null
    private var mSelectProvince: RegionBean? = null
    // The tab labels also serve as keys for mSelectTabName in the when branches, so a label must
    // be changed in both places.
    private lateinit var tabs: List<String>
    private var mSelectTabName = ""
    private val mAdapter: AddressAdapter by lazy { AddressAdapter().apply { setOnItemClickListener(this@SelectAddressDialog) } }
    private var mAddressTree:List<RegionBean> = listOf()
    // The three row lists are appended to by initAddressData and the updateSelect methods, and
    // only onItemClick clears the city and area lists.
    private val mProvinceList = arrayListOf<AddressInfo>()
    private val mCityList = arrayListOf<AddressInfo>()
    private val mAreaList = arrayListOf<AddressInfo>()
    private val mCommonViewModel:CommonViewModel by viewModels()

    override fun initView(rootView: View) {
        setSize(-1, -2)
        setGravity(Gravity.BOTTOM)
        initTabs()

        binding.rvAddress.adapter = mAdapter
        // Posting waits for layout, so calculateItemPadding reads the measured width of the list
        // instead of 0.
        binding.rvAddress.post {
            val itemSpacing = calculateItemPadding()
            val decoration = GridSpacingItemDecoration(3, itemSpacing, false)
            binding.rvAddress.addItemDecoration(decoration)
        }

        // The button only checks that a province and a city are set; it never checks the area.
        binding.btnConfirm.isEnabled = !mustSelectArea
        binding.btnConfirm.setOnClickListener { commitData() }

        binding.imgSelectareaClose.setOnClickListener { dismiss() }

        initAddressData()
        initSelect()
    }

    private fun commitData(){
        // The method stops with a toast while a province or city is missing, so the listener only
        // ever receives a non-null province and city.
        val province = if(mSelectProvince == null){ showShortToast("请选择省");return } else mSelectProvince!!
        val city = if(mSelectCity == null){ showShortToast("请选择市") ;return }else mSelectCity!!
        //可能是不限，区传空
        if (mSelectArea?.areaCode == -1){ mSelectArea = null }

        //省
        val provinceInfo = AddressInfo(
            province.areaCode,province.level,province.name,
            province.parentCode,province.shortName)
        //市
        val cityInfo = AddressInfo(
            city.areaCode,city.level,city.name,
            city.parentCode,city.shortName)
        //区
        var areaInfo: AddressInfo? = null
        // A null area name or short name becomes an empty string.
        mSelectArea?.run{
            areaInfo = AddressInfo(
                areaCode,level,name ?:"",
                parentCode,shortName ?: "")
        }

        onSelectListener.invoke(provinceInfo,cityInfo,areaInfo)
        dismiss()
    }

    private fun initTabs() {
        tabs = if(showArea){
            listOf("省","市","区")
        } else {
            listOf("省","市")
        }
        tabs.forEach { text ->
            val tab = binding.tabLayout.newTab()
            val tabBinding = ItemAddressTabBinding.inflate(layoutInflater)
            tabBinding.tvTabItem.text = text
            tab.customView = tabBinding.root
            //Tab添加点击事件
            tab.view.setOnTouchListener { v, event ->
                if(tab.position == CITY){
                    if(mCityList.isEmpty()){
                        showShortToast("请先选择省"); return@setOnTouchListener true
                    }
                }
                if(tab.position == AREA){
                    if(mAreaList.isEmpty()){
                        showShortToast("请先选择市"); return@setOnTouchListener true
                    }
                }
                // Returning false hands the event back to the tab view's own handling;
                // performClick on release keeps click semantics for accessibility.
                if(event.action == MotionEvent.ACTION_UP){
                    v.performClick()
                }
                return@setOnTouchListener false
            }
            //添加tab，不选中
            binding.tabLayout.addTab(tab,false)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position indexes tabs, which were added in the same order as the labels.
                val selectIndex = tab?.position ?: -1
                mSelectTabName = tabs[selectIndex]
                updateTabView(tab,true)
                updateAddressData()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab,false)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) { }
        })
    }

    private fun selectTab(position: Int){
        with(binding){
            // Selecting a tab that is already selected reaches the empty onTabReselected, so the
            // shown list is not refreshed.
            tabLayout.selectTab(tabLayout.getTabAt(position))
        }
    }

    // The adapter gets the list object itself, so later changes to these lists reach what is
    // displayed.
    private fun updateAddressData(){
        when(mSelectTabName){
            "省"->{
                mAdapter.setList(mProvinceList)
            }
            "市"->{
                mAdapter.setList(mCityList)
            }
            "区"->{
                mAdapter.setList(mAreaList)
            }
        }
    }

    private fun updateTabView(tab: TabLayout.Tab?,select: Boolean){
        tab?.customView?.apply {
            val bind = ItemAddressTabBinding.bind(this)
            var textColor: Int
            // A background of 0 removes the highlight from an unselected tab.
            var tabBg = 0
            if(select){
                textColor = ContextCompat.getColor(requireContext(), R.color.white)
                tabBg = R.drawable.shape_item_address_tab_bg
            }else{
                textColor = ContextCompat.getColor(requireContext(), R.color.ui_999999)
            }
            bind.tvTabItem.setTextColor(textColor)
            bind.tvTabItem.setBackgroundResource(tabBg)
        }
    }

    /**
     * 三列item之间的间距
     */
    private fun calculateItemPadding(): Int {
        // This splits the width left over after three 100dp cells into two gaps; for example, a
        // width of 1080px with 100dp = 300px gives (1080 - 900) / 2 = 90px.
        return (binding.rvAddress.width - AutoSizeUtils.dp2px(requireContext(),100f) * 3) / 2
    }

    /**
     * 初始化省数据
     */
    private fun initAddressData(){
        // A province row starts selected only when its name equals the current province exactly.
        mAddressTree = mCommonViewModel.areaTree
        mAddressTree.forEach { item ->
            val selected = currentAddressInfo?.province == item.name
            mProvinceList.add(
                AddressInfo(
                    item.areaCode,item.areaCode,item.name,
                    item.parentCode,item.shortName,
                    isSelected = selected))
        }
    }

    private fun initSelect(){
        currentAddressInfo?.run{
            // An empty area is rewritten to "不限" so the no-limit row can start selected; this
            // makes area non-empty at the tab choice below.
            if(area.isEmpty()) area = "不限"
            //全部数据初始化结束后，再选中目标
            val selectProvince = mProvinceList.firstOrNull {
                // This also matches when the stored province text contains a row's name, not only
                // on equality.
                it.name == province || province.contains(it.name)
            }
            // The order matters: updateSelectProvince sets mSelectProvince and fills the city
            // rows, and updateSelectCity then searches that province's children.
            updateSelectProvince(selectProvince)
            updateSelectCity(city)
            updateSelectArea(area)
            //已选地址文字
            binding.tvSelectAddress.text = "已选：${mSelectProvince?.shortName}${mSelectCity?.shortName}"
            //选中tab
            if(area.isNotEmpty() && showArea){
                selectTab(AREA)
            }else if(city.isNotEmpty()){
                selectTab(CITY)
            }else if(province.isNotEmpty()){
                selectTab(PROVINCE)
            }
        }?: run {
            selectTab(PROVINCE)
        }
    }

    //列表点击事件
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data as List<AddressInfo>
        var clickItem:AddressInfo? = null
        //点击的item切换选中，其余取消选中
        data.forEachIndexed { index, addressInfo ->
            if(index == position){
                // Clicking an already selected row deselects it; the child list is then cleared,
                // but the stored selection and the current tab stay as they are.
                addressInfo.isSelected = !addressInfo.isSelected
                clickItem = addressInfo
            }else
                addressInfo.isSelected = false
        }
        adapter.notifyDataSetChanged()
        // clickItem stays null only when position is outside the data.
        if(clickItem == null) return

        when(mSelectTabName){
            "省"->{  //选省 -> 更新市
                // The list is cleared first because updateSelectProvince appends to it.
                mCityList.clear()
                if(clickItem!!.isSelected){
                    updateSelectProvince(clickItem)
                    selectTab(CITY)
                    binding.tvSelectAddress.text = "已选：${mSelectProvince?.shortName}"
                }
            }
            "市"->{  //点击市，跳转区tab，或直接返回结果
                mAreaList.clear()
                if(clickItem!!.isSelected){
                    updateSelectCity(clickItem!!.name)
                    binding.tvSelectAddress.text = "已选：${mSelectProvince?.shortName}${mSelectCity?.shortName}"
                    if(showArea){
                        selectTab(AREA)
                    }else{
                        // Without an area tab, mSelectArea still holds the -1 entry set by
                        // updateSelectCity, so the listener receives a null area.
                        commitData()
                    }
                }
            }
            "区"->{ //点击区，直接返回结果
                if(clickItem!!.isSelected){
                    updateSelectArea(clickItem!!.name)
                    commitData()
                }
            }
        }
    }

    private fun updateSelectProvince(addressInfo: AddressInfo?){
        if(addressInfo == null) return
        // The province is looked up by areaCode and the city is reset, so a province change never
        // keeps a city from another province.
        mSelectProvince = mAddressTree.firstOrNull { addressInfo.areaCode == it.areaCode }
        mSelectCity = null
        mSelectProvince?.childs?.forEach{ item ->  //选中的省 市列表数据
            val selected = currentAddressInfo?.city == item.name
            mCityList.add(
                AddressInfo(
                    item.areaCode,item.areaCode,item.name,
                    item.parentCode,item.shortName,
                    isSelected = selected))
        }
    }

    private fun updateSelectCity(cityName:String){
        if(cityName.isEmpty()) return
        // The "不限" row uses code -1 and is added before the real areas, so it appears first.
        if(showUnlimited){ //添加 区(不限)
            mAreaList.add(
                AddressInfo(-1,3,"不限",-1,"不限",
                    isSelected = currentAddressInfo?.area == "不限"))
        }
        // The no-limit entry becomes the default area until updateSelectArea replaces it.
        mSelectArea = Area().apply { areaCode = -1 }
        mSelectCity = mSelectProvince?.childs?.firstOrNull{ it.name == cityName }
        mSelectCity?.childs?.forEach {  //选中的市 区列表数据
            val selected = currentAddressInfo?.area == it.name
            mAreaList.add(
                AddressInfo(
                    it.areaCode,it.areaCode,it.name ?: "",
                    it.parentCode,it.shortName,
                    isSelected = selected))
        }
    }

    private fun updateSelectArea(areaName:String){
        if(areaName.isEmpty()) return
        // This is null when no child has the given name, for example the "不限" row, and commitData
        // then sends a null area.
        mSelectArea = mSelectCity?.childs?.firstOrNull { it.name == areaName }
    }
}

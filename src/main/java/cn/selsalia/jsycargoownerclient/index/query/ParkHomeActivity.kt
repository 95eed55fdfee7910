/*
 * Shows one park's detail page. It reads the park id from the intent, sets up the image banner,
 * click listeners and a LiveData observer, then asks ParkViewModel to load that park. When the
 * result succeeds, the observer keeps the ParkDetailInfo in parkDetailInfo and fills the logo,
 * text fields and banner from it. The call and address listeners read that stored value, so they
 * do nothing until a load has succeeded.
 */
package cn.selsalia.jsycargoownerclient.index.query

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.view.dialog.MapNaviHelper
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityParkHomeBinding
import cn.selsalia.jsycargoownerclient.index.query.bean.ParkDetailInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class ParkHomeActivity : BaseActivity<ActivityParkHomeBinding>() {
    var parkId: String = ""
    var parkName: String = ""
    private lateinit var mViewModel: ParkViewModel
    var parkDetailInfo: ParkDetailInfo? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = getViewModel(ParkViewModel::class.java)
        // A missing extra becomes an empty id, which is still passed on to the view model.
        parkId = intent.getStringExtra("key_park_id") ?: ""

        initBanner()
        with(binding) {
            ImmersionBar.setTitleBar(this@ParkHomeActivity, tvTitle)

            setViewListeners()
            observeData()

            loadData(parkId)
        }
    }

    private fun setViewListeners() {
        with(binding) {
            ivBack.setOnClickListener { finish() }
            ivCall.setOnClickListener {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself. Nothing happens before details have loaded or when the phone is
                // null.
                parkDetailInfo?.phone?.let { mobile ->
                    startActivity(Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:${mobile}")
                    })
                }
            }
            tvAddress.setOnClickListener {
                parkDetailInfo?.apply {
                    // Both coordinate strings must be non-empty before they are parsed as latitude
                    // and longitude for the navigation dialog.
                    if (!parkLat.isNullOrEmpty() && !parkLon.isNullOrEmpty()) {
                        MapNaviHelper.showMapNaviDialog(
                                supportFragmentManager,
                                parkLat.toDouble(),
                                parkLon.toDouble(),
                                fullAddress ?: ""
                        )
                    }
                }
            }
        }
    }

    private fun initBanner() {
        binding.banner.apply {
            addBannerLifecycleObserver(this@ParkHomeActivity)
            setIndicator(CircleIndicator(this@ParkHomeActivity))
            // The banner starts with an empty list. Each item is an image source string that Glide
            // loads center-cropped, and the real list arrives later through setDatas in
            // updateCompanyIndexView.
            setAdapter(object : BannerImageAdapter<String>(emptyList()) {
                override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                    holder?.imageView?.let { imageView ->
                        Glide.with(this@ParkHomeActivity).load(data).apply(RequestOptions.centerCropTransform()).into(imageView)
                    }
                }
            })
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(parkId: String) {
        mViewModel.getParkIndexInfo(parkId)
    }

    private fun observeData() {
        mViewModel.parkDetailInfo.observe(this) {
            // Only the success branch is supplied here. A successful result replaces the stored
            // details and redraws the page.
            it.handleNullableResult(
                    success = { companyDetailInfo ->
                        parkDetailInfo = companyDetailInfo
                        updateCompanyIndexView()
                    })
        }
    }

    fun updateCompanyIndexView() {
        parkDetailInfo?.apply {
            with(binding) {
                Glide.with(this@ParkHomeActivity)
                        .load(logo)
                        .placeholder(R.drawable.ic_company_default_logo)
                        .into(ivLogo)

                // Null fields fall back to the "暂无" placeholder in the labelled lines and to empty
                // text in the name and description.
                parkName = name ?: ""
                tvAddress.text = "地址：${fullAddress ?: "暂无"}"
                tvParkDes.text = remark ?: ""
                tvContactName.text = "联系人：${contact ?: "暂无"}"
                tvCompanyName.text = name ?: ""
                tvContactMobile.text = "联系人电话：${phone ?: "暂无"}"

                // rotationCharts replaces the banner's data in the adapter created by initBanner.
                banner.setDatas(rotationCharts)
            }
        }
    }

}

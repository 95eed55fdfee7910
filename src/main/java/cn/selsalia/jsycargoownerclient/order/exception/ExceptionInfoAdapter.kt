/*
 * Binds each exception record into a list row showing time, submitter, description and a colored
 * status, plus a nested five-column picture grid when the record has pictures. One spacing
 * decoration is built in init and reused by every row's grid. Each bind creates a fresh picture
 * adapter, and its clicks open BigImageListActivity on that record's URLs.
 */
package cn.selsalia.jsycargoownerclient.order.exception

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.common.BigImageListActivity
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.view.GridSpacingItemDecoration
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemExceptionInfoBinding
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import cn.selsalia.jsycargoownerclient.order.exception.bean.AbnormalInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 异常信息列表
 *
 */
class ExceptionInfoAdapter : JsBaseQuickAdapter<ItemExceptionInfoBinding, AbnormalInfo, BaseViewHolder>(R.layout.item_exception_info) {

    /**
     * Shared by all rows as one object, so removeItemDecoration in convert can find and drop an
     * earlier attachment.
     */
    private var mDecoration: GridSpacingItemDecoration

    init {
        //初始化装饰器，在convert方法中会一直复用一个decoration，防止重复创建
        val column = 5
        val includeEdge = false
        val application = BaseApplication.application
        // Same formula as the detail page's grid: screen width minus 20dp, 9dp and five 66dp
        // items, halved with integer division.
        val spacing = (ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(application, 20f) -
                AutoSizeUtils.dp2px(application, 9f) - AutoSizeUtils.dp2px(application, 66f) * 5) / 2
        mDecoration = GridSpacingItemDecoration(column, spacing, includeEdge)
    }

    override fun convert(binding: ItemExceptionInfoBinding, holder: BaseViewHolder, item: AbnormalInfo) {
        with(binding) {
            //提交时间 提交人 异常描述
            tvTime.text = "提交时间：${item.submitterTime}"
            tvName.text = "提交人：【${sourceMap[item.source]}】${item.submitterName} ${item.submitterMobile ?: ""}"
            tvContent.text = item.content
            //处理状态
            tvState.text = statusMap[item.status]
            // A status missing from statusColorMap throws here through the non-null assertion.
            tvState.setTextColor(statusColorMap[item.status]!!)

            if (!item.pictures.isNullOrEmpty()) {
                rvPicture.setVisible()
                //图片子列表
                val subAdapter = ExceptionPictureAdapter(false).apply {
                    // The listener captures this row's pictures, so a tap opens the images of the
                    // record it belongs to.
                    setOnItemClickListener { _, _, position ->
                        onItemClick(context, position, item.pictures)
                    }
                }
                rvPicture.apply {
                    // A new five-column GridLayoutManager is set on every bind, replacing whatever
                    // a recycled row had.
                    layoutManager = GridLayoutManager(this@ExceptionInfoAdapter.context, 5)
                    adapter = subAdapter
                    //先移除再添加分割线，避免复用时重复添加
                    removeItemDecoration(mDecoration)
                    addItemDecoration(mDecoration)
                }
                subAdapter.setList(item.pictures)
            } else {
                // Hiding the grid on recycled rows keeps an earlier record's pictures from
                // showing.
                rvPicture.setGone()
            }
        }
    }

    /**
     * 图片列表某个图片点击事件
     */
    private fun onItemClick(context: Context, position: Int, pictures: List<Picture>?) {
        if (pictures.isNullOrEmpty()) {
            return
        }
        // URLs keep the pictures' order, so the grid position picks the same image in the viewer.
        val urlList = arrayListOf<String>()
        pictures.forEach {
            urlList.add(it.url)
        }
        ActivityUtils.startActivity(Intent(context, BigImageListActivity::class.java).apply {
            putStringArrayListExtra("key_image_url_list", urlList)
            putExtra("key_image_url_position", position)
        })
    }


}

/*
 * Shows a swipeable pager of images from a URL list in the intent, opening at a given position,
 * with a current/total counter. Each page is a full-size ImageView filled by Glide, and tapping
 * any page finishes the activity. The counter is set once after the first jump and then updated by
 * the page-change callback.
 */
package cn.selsalia.baselibrary.common

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityBigImageBinding
import com.bumptech.glide.Glide

/**
 * 多张大图查看，左右滑动切换，底部显示 当前/总数。
 * extras: key_image_url_list 图片地址列表，key_image_url_position 打开时显示的位置
 */
class BigImageListActivity : BaseActivity<BaselibActivityBigImageBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val urls = intent.getStringArrayListExtra("key_image_url_list") ?: arrayListOf()
        val position = intent.getIntExtra("key_image_url_position", 0)
        binding.vpImage.adapter = ImageAdapter(this, urls)
        // ViewPager2 clamps the position to the list, so the counter reads currentItem and not the
        // extra; for example, position 7 with 3 URLs shows 3/3.
        binding.vpImage.setCurrentItem(position, false)
        binding.tvIndicator.text = "${binding.vpImage.currentItem + 1}/${urls.size}"
        binding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position counts from zero, so the first page reads 1/n.
                binding.tvIndicator.text = "${position + 1}/${urls.size}"
            }
        })
    }

    /**
     * 大图列表，点击图片关闭页面
     */
    class ImageAdapter(private val activity: Activity, private val urls: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setOnClickListener { activity.finish() }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // itemView is always the ImageView built in onCreateViewHolder, so the cast holds;
            // Glide ties the load to the activity's lifecycle.
            Glide.with(activity).load(urls[position]).into(holder.itemView as ImageView)
        }

        override fun getItemCount() = urls.size
    }
}

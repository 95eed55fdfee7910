/*
 * Shows one image full screen by giving BigImageListActivity's pager adapter a one-item list and
 * hiding the counter; tapping the image closes the screen.
 */
package cn.selsalia.baselibrary.common

import android.os.Bundle
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityBigImageBinding

/**
 * 单张大图查看，点击关闭。extras: key_image_url 图片地址
 */
class BigImageActivity : BaseActivity<BaselibActivityBigImageBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("key_image_url") ?: ""
        binding.vpImage.adapter = BigImageListActivity.ImageAdapter(this, listOf(url))
        binding.tvIndicator.visibility = View.GONE
    }
}

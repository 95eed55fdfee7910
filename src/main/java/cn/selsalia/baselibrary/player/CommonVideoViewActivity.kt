/*
 * Plays the video named by the key_video_url extra in a VideoView with the platform
 * MediaController, titled by title_name. BaseActivity gets its title bar and status bar
 * placeholder from the two overrides.
 */
package cn.selsalia.baselibrary.player

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityVideoViewBinding
import cn.selsalia.baselibrary.view.TitleView

/**
 * 视频播放。extras: key_video_url 视频地址，title_name 标题
 */
class CommonVideoViewActivity : BaseActivity<BaselibActivityVideoViewBinding>() {

    override fun getTitleView(): TitleView = binding.titleView

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        // A missing title shows as empty text.
        binding.titleView.setTitleName(intent.getStringExtra("title_name") ?: "")
        binding.videoView.setMediaController(MediaController(this))
        binding.videoView.setVideoURI(Uri.parse(intent.getStringExtra("key_video_url") ?: ""))
        // Playback begins as soon as the view is set up.
        binding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the screen leaves the foreground.
        binding.videoView.pause()
    }
}

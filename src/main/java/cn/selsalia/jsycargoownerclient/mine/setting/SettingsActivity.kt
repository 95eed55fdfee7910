package cn.selsalia.jsycargoownerclient.mine.setting

import android.os.Bundle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.jsycargoownerclient.databinding.ActivitySettingsBinding

/**
 * The settings host (extra key_jump_setting_path); its pages come with the settings issue.
 */
class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {
    override fun initView(savedInstanceState: Bundle?) {}
}

/*
 * Shows the about screen under an immersive title bar; its back button finishes the host activity
 * when the launching intent's key_jump_setting_path extra is 1, and otherwise pops the navigation
 * back stack.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import androidx.navigation.fragment.findNavController
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.jsycargoownerclient.databinding.FragmentAboutBinding
import com.gyf.immersionbar.ImmersionBar

class AboutFragment : BaseFragment<FragmentAboutBinding>() {

    /**
     * Defaults to false, so a missing extra (read as 0) keeps normal back navigation.
     */
    private var isNeedFinish = false

    override fun initView() {

        ImmersionBar.setTitleBar(this, binding.titleViewAbout)

        activity?.let {
            val currPath =it.intent.getIntExtra("key_jump_setting_path",0)

            if(currPath == 1){
                isNeedFinish = true
            }
        }

        binding.titleViewAbout.titleBackListener = {
            if(isNeedFinish){
                activity?.finish()
            }else{
                findNavController().navigateUp()
            }
        }
    }
}

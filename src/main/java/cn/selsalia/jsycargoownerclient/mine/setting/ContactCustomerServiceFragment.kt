/*
 * Shows a customer-service screen whose button dials the number printed on its own label, with
 * back handling chosen from the key_jump_setting_path extra (value 2 finishes the activity). The
 * label starts with a built-in default number. launchAndCollect listens to the view model's
 * customerPhone flow and replaces the label on a result. getPhone shows the loading indicator that
 * the collector later hides. Both rely on mActivity, which initView sets first.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.databinding.FragmentContactCustomerServiceBinding
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ContactCustomerServiceFragment :
    BaseFragment<FragmentContactCustomerServiceBinding>() {

    private val mViewModel: SettingsViewModel by viewModels()
    private var isNeedFinish = false

    lateinit var mActivity: SettingsActivity

    override fun initView() {
        // Throws if the host is not a SettingsActivity.
        mActivity = requireActivity() as SettingsActivity
        ImmersionBar.setTitleBar(this, binding.titleViewContact)

        activity?.let {
            val currPath =it.intent.getIntExtra("key_jump_setting_path",0)
            if(currPath == 2){
                isNeedFinish = true
            }
        }

        binding.titleViewContact.setTitleBackListener {
            if(isNeedFinish){
                activity?.finish()
            }else{
                findNavController().navigateUp()
            }
        }

        binding.btnService.text = "客服电话：400 000 0000"//默认客服电话

        binding.btnService.setOnClickListener{
           val intent = Intent(Intent.ACTION_DIAL).apply {
                // The number is taken after the full-width colon with spaces removed, so a label
                // ending "：123 456" dials "tel:123456"; labels set later must keep that colon.
                data = Uri.parse("tel:${binding.btnService.text.toString().substringAfter("：").replace(" ", "")}")
            }
            startActivity(intent)
        }


    }

    private fun launchAndCollect() {
        val customerPhone = mViewModel.customerPhone
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view drops below STARTED and restarts when it returns.
            customerPhone.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // When a cached value exists it is used in place of the emitted one and then
                    // cleared, so a restarted collection does not apply the same result twice.
                    if (customerPhone.replayCache.isNotEmpty()) {
                        val result = customerPhone.replayCache.last()
                        mActivity.hideLoading()
                        result.handleResult { phone ->
                            binding.btnService.text = "客服电话："+phone
                            binding.btnService.setVisible()
                        }
                        customerPhone.resetReplayCache()
                        return@collect
                    }
                    val result = it
                    mActivity.hideLoading()
                    // Same handling as the cached branch: the loading indicator is hidden first,
                    // then the handler writes the phone into the label in the colon format that
                    // the click handler parses.
                    result.handleResult { phone ->
                        binding.btnService.text = "客服电话："+phone
                        binding.btnService.setVisible()
                    }
                }
        }
    }

    private fun getPhone() {
        mActivity.showLoading()
        mViewModel.getCustomerPhone()
    }
}

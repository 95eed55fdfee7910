/*
 * Gives fragments a binding inflated from their VB type argument, an optional status-bar spacer
 * and a one-time data request. onCreateView inflates, onViewCreated sizes the spacer before
 * initView, and the first onResume calls requestData. View models from either getter route their
 * loading state to the hosting BaseActivity's dialog.
 */
package cn.selsalia.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * The binding is inflated from the class given as VB; initView runs once the view exists and
 * requestData on the first resume.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
        private set

    open val TAG: String = javaClass.simpleName

    /**
     * A plain field, so only this instance remembers it; a fragment re-created by the system calls
     * requestData again on its first resume.
     */
    private var mIsDataRequested = false

    abstract fun initView()

    open fun requestData() {}

    /** A view that takes the status bar's height. */
    open fun getStatusBarPlaceHolder(): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(this, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getStatusBarPlaceHolder()?.let { ImmersionBar.setStatusBarView(this, it) }
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!mIsDataRequested) {
            mIsDataRequested = true
            requestData()
        }
    }

    fun <VM : ViewModel> getFragmentViewModel(clazz: Class<VM>): VM =
        ViewModelProvider(this)[clazz].also { observeLoading(it) }

    /**
     * The model is shared with the host activity, but the loading observer follows this fragment's
     * lifecycle and is removed when the fragment is destroyed.
     */
    fun <VM : ViewModel> getActivityViewModel(clazz: Class<VM>): VM =
        ViewModelProvider(requireActivity())[clazz].also { observeLoading(it) }

    private fun observeLoading(viewModel: ViewModel) {
        // With a host that is not a BaseActivity, or with no host yet, no observer is added and
        // loading changes are ignored.
        val activity = activity as? BaseActivity<*> ?: return
        if (viewModel is BaseViewModel) viewModel.loading.observe(this) {
            if (it) activity.showLoading() else activity.hideLoading()
        }
    }
}

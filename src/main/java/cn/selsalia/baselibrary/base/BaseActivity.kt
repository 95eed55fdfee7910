package cn.selsalia.baselibrary.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * The binding is inflated from the class given as VB and becomes the content view; then initView runs.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    open val TAG: String = javaClass.simpleName

    /** A transparent status bar with a dark font, unless a subclass says no. */
    open val isInitImmersionBar: Boolean get() = true

    private var mLoadingDialog: Dialog? = null

    abstract fun initView(savedInstanceState: Bundle?)

    /** A view that takes the status bar's height. */
    open fun getStatusBarPlaceHolder(): View? = null

    open fun getTitleView(): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
        if (isInitImmersionBar) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
            val placeHolder = getStatusBarPlaceHolder()
            if (placeHolder != null) ImmersionBar.setStatusBarView(this, placeHolder)
            else getTitleView()?.let { ImmersionBar.setTitleBar(this, it) }
        }
        initView(savedInstanceState)
    }

    /** The activity's view model; a BaseViewModel's loading state drives the loading dialog. */
    fun <VM : ViewModel> getViewModel(clazz: Class<VM>): VM =
        ViewModelProvider(this)[clazz].also { observeLoading(it) }

    private fun observeLoading(viewModel: ViewModel) {
        if (viewModel is BaseViewModel) viewModel.loading.observe(this) { if (it) showLoading() else hideLoading() }
    }

    fun showLoading() {
        if (isFinishing) return
        val dialog = mLoadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }.also { mLoadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}

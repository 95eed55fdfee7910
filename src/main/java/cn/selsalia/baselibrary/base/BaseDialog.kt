package cn.selsalia.baselibrary.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import cn.selsalia.baselibrary.utils.dp2px

/**
 * A dialog whose content is the binding given as VB. Size and gravity set in initView are applied
 * to the window when it starts. Subclasses give defaults to their constructor's values, so that
 * the fragment manager can re-create them after a restore, which dismisses them.
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB
        private set

    private var mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mGravity = Gravity.CENTER

    abstract fun initView(rootView: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a restored dialog has lost what its constructor was given: the user opens it again
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(this, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(mWidth, mHeight)
            setGravity(mGravity)
        }
    }

    /** MATCH_PARENT and WRAP_CONTENT as they are; a positive size is in dp. */
    fun setSize(width: Int, height: Int) {
        mWidth = if (width > 0) dp2px(width.toFloat()) else width
        mHeight = if (height > 0) dp2px(height.toFloat()) else height
    }

    fun setGravity(gravity: Int) {
        mGravity = gravity
    }

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
}

package cn.selsalia.baselibrary.base

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BaseQuickAdapter whose items are bound through the binding given as VB, made once per item
 * view with the binding's static bind(View).
 */
abstract class JsBaseQuickAdapter<VB : ViewBinding, T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    abstract fun convert(binding: VB, holder: VH, item: T)

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: VH, item: T) {
        val view = holder.itemView
        val binding = view.getTag(TAG_BINDING) as? VB ?: (bindingClass<VB>(this).getMethod("bind", android.view.View::class.java)
            .invoke(null, view) as VB).also { view.setTag(TAG_BINDING, it) }
        convert(binding, holder, item)
    }

    private companion object {
        // a key in the range the framework leaves to applications
        const val TAG_BINDING = 0x7f0f_ffff
    }
}

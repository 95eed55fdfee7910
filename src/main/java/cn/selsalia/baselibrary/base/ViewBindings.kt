package cn.selsalia.baselibrary.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The binding class a subclass gives as the first type argument of its base class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> bindingClass(owner: Any): Class<VB> {
    var type = owner.javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[0] as Class<VB>
}

/** Calls the binding's static inflate(LayoutInflater, ViewGroup?, Boolean). */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB =
    bindingClass<VB>(owner).getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, inflater, parent, false) as VB

/*
 * A dialog that asks for location access. Cancel saves a never-show flag in MMKV and closes the
 * dialog. Open closes the dialog, requests coarse and fine location through XXPermissions with
 * PermissionInterceptor, and calls the optional okClickListener from the request callback. A
 * separate method opens the system permission page and reports the result through
 * OnPermissionPageCallback.
 */
package cn.selsalia.jsycargoownerclient.index

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.permission.PermissionInterceptor
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.databinding.DialogBgLocationPermissionBinding

import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV

class RequestLocationPermissionDialog(private val okClickListener: (() -> Unit)? = null) :
    BaseDialog<DialogBgLocationPermissionBinding>() {
    override fun initView(rootView: View) {
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        // Back and outside taps cannot close the dialog, so it closes only from code such as the
        // button handlers.
        setCancelable(false)
        binding.also {
            it.btnCancel.setOnClickListener {
                // Saves the refusal in the default MMKV instance before the dialog is dismissed.
                MMKV.defaultMMKV().encode("key_is_never_show_location", true)
                dismiss()
            }
            it.btnOpen.setOnClickListener {
                dismiss()
                XXPermissions.with(requireActivity())
                    .permission(permissions)
                    .interceptor(PermissionInterceptor())
                    .request { _, _ ->
                        //权限获取成功
                        dismiss()
                        okClickListener?.invoke()
                    }
            }
        }
    }

    /**
     * Both location permissions are always requested together, on both the request path and the
     * settings-page path.
     */
    private val permissions = arrayListOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION"
    )

    private fun starPermissionActivity() {
        XXPermissions.startPermissionActivity(
            requireActivity(),
            permissions,
            object : OnPermissionPageCallback {
                override fun onGranted() {
                    dismiss()
                    okClickListener?.invoke()
                }

                // A denial does not dismiss the dialog. It only shows a toast asking the user to
                // grant the permission in settings.
                override fun onDenied() {
                    showShortToast("定位权限获取失败，请重新打开设置进行授权")
                }
            }
        )
    }
}

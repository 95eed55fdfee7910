/*
 * On image upload failure, hides the loading indicator and shows the error text as a short toast.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.baselibrary.utils.showShortToast

/**
 * 图片上传失败回调
 */
internal class UploadErrorCallback(
    private val activity: EnterpriseAuthActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.hideLoading()
        showShortToast(it)
    }
}

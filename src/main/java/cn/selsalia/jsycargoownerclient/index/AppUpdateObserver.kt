/*
 * Reacts to fetched version info by offering an update dialog inside the index fragment.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.version.AppUpdateDialog
import cn.selsalia.baselibrary.version.AppVersionInfo
import com.blankj.utilcode.util.AppUtils

internal class AppUpdateObserver(private val fragment: IndexFragment) : (AppVersionInfo?) -> Unit {
    override fun invoke(t: AppVersionInfo?) {
        // Null info does nothing; a version of "12" against installed code 11 shows the dialog,
        // while "11" does not.
        if (t != null && t.version.toInt() > AppUtils.getAppVersionCode()) {
            AppUpdateDialog.newInstance(t).show(fragment.childFragmentManager)
        }
    }
}

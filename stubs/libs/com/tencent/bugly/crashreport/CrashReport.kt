// Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport), a crash-reporting service with a
// native library: initialisation does nothing.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {

    @JvmStatic
    fun initCrashReport(context: Context?, appId: String?, isDebug: Boolean) {
    }
}

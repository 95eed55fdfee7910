/*
 * Keeps the running Application in a static field and initialises the utility library, both when
 * the process starts.
 */
package cn.selsalia.baselibrary.base

import android.app.Application
import com.blankj.utilcode.util.Utils

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        Utils.init(this)
    }

    companion object {
        /** The running application, set in onCreate. */
        lateinit var application: Application
    }
}

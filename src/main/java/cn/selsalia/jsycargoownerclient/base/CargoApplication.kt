/*
 * Sets up process-wide services at app start and supplies the CameraX configuration. onCreate
 * picks an environment, initialises MMKV, prepares the web view cache and ignores system font
 * scaling, then runs the push, AMap privacy and Bugly setup only when the stored agreement flag is
 * true. Refresh header and footer defaults are installed on every start regardless of that flag.
 */
package cn.selsalia.jsycargoownerclient.base

import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.webview.WebViewHelper
import cn.selsalia.jsycargoownerclient.KEY_IS_AGREEMENT
import cn.selsalia.jsycargoownerclient.help.EnvHelper
import com.amap.api.location.AMapLocationClient
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.AutoSizeConfig

class CargoApplication : BaseApplication(), CameraXConfig.Provider {

    override fun onCreate() {
        super.onCreate()
        EnvHelper.setEnvironment(3)
        // 初始化MMKV
        MMKV.initialize(this)
        WebViewHelper.initCacheWebView(this)
        //设置是否响应系统字体缩放变化
        AutoSizeConfig.getInstance().isExcludeFontScale = true
        //初始化第三方SDK
        val agree = MMKV.defaultMMKV().decodeBool(KEY_IS_AGREEMENT)
        // On a first launch nothing is stored yet, so agree is false and the third-party SDKs stay
        // uninitialised for the rest of this process.
        if (agree) {
            initJPush()
            initAMap()
            initBugly()
        }
        //初始化smart-refresh-layout
        initSmartRefresh()
    }

    // 初始化SmartRefreshLayout框架
    private fun initSmartRefresh() {
        // 设置全局的初始化器，关闭彩蛋
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.layout.tag = "close egg"
        }

        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }

    /**
     * CameraX asks the Application for this config; limiting available cameras to the back camera
     * means a front-camera selector finds no camera, and CameraX logs only at error level.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setAvailableCamerasLimiter(CameraSelector.DEFAULT_BACK_CAMERA)
            .setMinimumLoggingLevel(Log.ERROR).build()
    }

    companion object {

        fun initJPush() {
        }

        fun initAMap() {
            //地图合规
            AMapLocationClient.updatePrivacyShow(BaseApplication.application, true, true)
            AMapLocationClient.updatePrivacyAgree(BaseApplication.application, true)
        }

        fun initBugly() {
            CrashReport.initCrashReport(BaseApplication.application, "YOUR_BUGLY_APP_ID", false)
        }
    }

}

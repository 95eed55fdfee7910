/*
 * Holds one shared AMapLocationClient and runs a single high-accuracy, address-resolving location
 * fix, first walking the user through permission and GPS prompts. initLocation must be called
 * before any other member, because the context reference, fragment manager and lifecycle owner are
 * lateinit and are read by startLocation and the dialogs. Missing permission leads to a consent
 * dialog and then a permission request. Missing GPS leads to a settings dialog. A granted request
 * loops back into startLocation. The stored callback gets the fix, or null whenever the user
 * declines a step.
 */
package cn.selsalia.jsycargoownerclient.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.selsalia.baselibrary.utils.checkGpsIsOpen
import cn.selsalia.baselibrary.utils.permission_locations
import cn.selsalia.baselibrary.utils.requestLocationPerm
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.hjq.permissions.XXPermissions
import java.lang.ref.WeakReference

object LocationUtil {
    private var mLocationClient : AMapLocationClient? = null
    /**
     * Held weakly so the singleton does not keep the context alive. If it has been cleared,
     * startLocation, requestLocation and showOpenGpsDialog return without doing anything.
     */
    private lateinit var mContextWeakRef: WeakReference<Context>
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var mLifecycleOwner: LifecycleOwner
    private var mLocationCallback:((AMapLocation?) ->Unit)? = null

    fun initLocation(ctx:Context,fm: FragmentManager, owner: LifecycleOwner, locationCallback:((AMapLocation?) ->Unit)? = null){

        mContextWeakRef = WeakReference(ctx)
        mFragmentManager = fm
        mLifecycleOwner = owner
        mLocationCallback = locationCallback
        // Each init creates a new client; the previous one is destroyed first.
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(ctx)
    }


    /**
     * 开始定位
     */
    fun startLocation(){
        val context = mContextWeakRef.get()?:return
        if (!XXPermissions.isGranted(context, permission_locations)) {
            showUseLocationDialog()
            return
        }
        if (!checkGpsIsOpen(context)) {
            showOpenGpsDialog()
            return
        }
        //设置定位回调监听
        mLocationClient?.setLocationListener {
            mLocationCallback?.invoke(it)
            Log.i("wxm","startLocation: $it")
        }
        //初始化AMapLocationClientOption对象
        val mLocationOption = AMapLocationClientOption();
        /**
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //获取一次定位结果
        mLocationOption.isOnceLocation = true
        // With one-shot mode set above, the listener fires once per startLocation call, and
        // address fields are requested on that result.
        mLocationOption.isNeedAddress = true
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.startLocation()
    }

    fun stopLocation(){
        mLocationClient?.stopLocation()
    }

    fun destroy(){
        mLocationClient?.onDestroy()
    }

    private fun showUseLocationDialog() {
        CommonDialog.Builder()
            .setTitle("提示")
            .setContent("货主用户您好，飞云达货主端APP需要打开您的位置信息，计算您的距离，请知悉。")
            .showNegativeButton(true)
            .setNegativeButtonText("拒绝")
            .setNegativeCallback {
                // Declining consent ends the flow with a null result, so the caller is not left
                // waiting.
                mLocationCallback?.invoke(null)
            }
            .setPositiveButtonText("同意")
            .setPositiveCallback {
                requestLocation()
            }
            .show(mFragmentManager,mLifecycleOwner)
    }

    /**
     * 申请定位权限
     */
    internal fun requestLocation() {
        val context = mContextWeakRef.get()?:return
        // On grant, GPS is checked again before retrying startLocation, which re-checks permission
        // and GPS itself. On denial a toast is shown and the callback gets null.
        requestLocationPerm(context,{
            if (!checkGpsIsOpen(context)){
                showOpenGpsDialog()
            } else {
                startLocation()
            }
        },{
            showShortToast("定位权限获取失败，请重新打开设置进行授权")
            mLocationCallback?.invoke(null)
        })
    }

    internal fun showOpenGpsDialog() {
        val context = mContextWeakRef.get()?:return
        CommonDialog.Builder()
            .setTitle("精确定位服务未开启")
            .setContent("请前往系统的“设置”>“隐私”>“定位服务”，允许飞云达货主端访问精确位置信息。")
            .showNegativeButton(true)
            .setNegativeButtonText("取消")
            .setNegativeCallback {
                mLocationCallback?.invoke(null)
            }
            .setPositiveButtonText("去开启")
            .setPositiveCallback{
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Needed because the stored context may not be an Activity, and starting an
                // activity from such a context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This only opens system settings and nothing restarts location afterwards, so the
                // caller must call startLocation again once the user returns.
                context.startActivity(intent);
            }
            .show(mFragmentManager,mLifecycleOwner)
    }

}

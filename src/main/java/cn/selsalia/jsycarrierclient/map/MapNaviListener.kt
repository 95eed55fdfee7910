/*
 * Reduces AMapNaviListener to one abstract method, so a lambda can receive successful route
 * results; route failures are ignored.
 */
package cn.selsalia.jsycarrierclient.map

import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult

/**
 * 导航回调：只关心路线计算成功的结果，其余回调为空实现
 */
fun interface MapNaviListener : AMapNaviListener {

    fun onCalculateSuccess(result: AMapCalcRouteResult?)

    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) = onCalculateSuccess(result)

    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {}
}

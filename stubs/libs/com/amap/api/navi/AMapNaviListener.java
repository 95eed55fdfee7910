// Stand-in for AMap's AMapNaviListener (com.amap.api.navi): the outcome of a route calculation.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;

public interface AMapNaviListener {

    void onCalculateRouteSuccess(AMapCalcRouteResult result);

    void onCalculateRouteFailure(AMapCalcRouteResult result);
}

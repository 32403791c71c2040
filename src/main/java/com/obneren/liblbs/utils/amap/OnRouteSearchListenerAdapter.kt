package com.obneren.liblbs.utils.amap

import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult

/**
 * Subclasses override only the route results they ask for; the others do nothing.
 */
abstract class OnRouteSearchListenerAdapter : RouteSearch.OnRouteSearchListener {
    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {}

    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {}
}

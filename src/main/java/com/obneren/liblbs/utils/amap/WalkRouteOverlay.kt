package com.obneren.liblbs.utils.amap

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.WalkPath

/**
 * A walking route on the map: the line of each step of [path], green, with start and end markers.
 */
class WalkRouteOverlay(
    context: Context,
    aMap: AMap?,
    path: WalkPath?,
    start: LatLonPoint?,
    end: LatLonPoint?
) : RouteOverlay(aMap, path?.steps.orEmpty().flatMap { it.polyline }, start, end, Color.rgb(0x2E, 0x9E, 0x5B))

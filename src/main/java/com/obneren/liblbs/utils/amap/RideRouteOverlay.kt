package com.obneren.liblbs.utils.amap

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath

/**
 * A riding route on the map: the line of each step of [path], blue, with start and end markers.
 */
class RideRouteOverlay(
    context: Context,
    aMap: AMap?,
    path: RidePath?,
    start: LatLonPoint?,
    end: LatLonPoint?
) : RouteOverlay(aMap, path?.steps.orEmpty().flatMap { it.polyline }, start, end, Color.rgb(0x1E, 0x78, 0xE6))

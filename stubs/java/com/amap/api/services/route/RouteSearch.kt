// Stand-in for AMap search's route planning (com.amap.api:search: RouteSearch, its queries, and the
// walking and riding results, paths and steps), which asks AMap's servers: a route is the straight
// segment between the two points, with the real distance over the earth and a time at walking
// (1.2 m/s) or riding (4 m/s) speed, delivered on the main looper.
package com.amap.api.services.route

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PlaceList
import kotlin.math.roundToLong

/** One leg of a path; [polyline] is the line drawn for it. */
class WalkStep(val polyline: List<LatLonPoint>)
class RideStep(val polyline: List<LatLonPoint>)

/** [distance] in metres, [duration] in seconds. */
class WalkPath(val distance: Float, val duration: Long, val steps: List<WalkStep>)
class RidePath(val distance: Float, val duration: Long, val steps: List<RideStep>)

class WalkRouteResult(val paths: List<WalkPath>, val startPos: LatLonPoint, val targetPos: LatLonPoint)
class RideRouteResult(val paths: List<RidePath>, val startPos: LatLonPoint, val targetPos: LatLonPoint)

class RouteSearch(context: Context) {
    data class FromAndTo(val from: LatLonPoint, val to: LatLonPoint)
    class WalkRouteQuery(val fromAndTo: FromAndTo)
    class RideRouteQuery(val fromAndTo: FromAndTo)

    interface OnRouteSearchListener {
        fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int)
        fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int)
    }

    private var listener: OnRouteSearchListener? = null
    private val main = Handler(Looper.getMainLooper())

    fun setRouteSearchListener(listener: OnRouteSearchListener?) {
        this.listener = listener
    }

    fun calculateWalkRouteAsyn(query: WalkRouteQuery) {
        val (from, to) = query.fromAndTo
        val metres = PlaceList.distance(from, to)
        val path = WalkPath(metres, (metres / 1.2f).roundToLong(), listOf(WalkStep(listOf(from, to))))
        main.post { listener?.onWalkRouteSearched(WalkRouteResult(listOf(path), from, to), AMapException.CODE_AMAP_SUCCESS) }
    }

    fun calculateRideRouteAsyn(query: RideRouteQuery) {
        val (from, to) = query.fromAndTo
        val metres = PlaceList.distance(from, to)
        val path = RidePath(metres, (metres / 4f).roundToLong(), listOf(RideStep(listOf(from, to))))
        main.post { listener?.onRideRouteSearched(RideRouteResult(listOf(path), from, to), AMapException.CODE_AMAP_SUCCESS) }
    }
}

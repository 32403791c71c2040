/*
 * Draws one route on an AMap as a polyline with a green start marker and a red end marker, and
 * keeps handles to what it added so removeFromMap can take it off; addToMap clears earlier
 * drawings first, and zoomToSpan fits the camera around the route.
 */
package com.obneren.liblbs.utils.amap

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint

/**
 * A planned route on the map: its line through [points], and markers at its start and end.
 * Nothing is drawn without a map.
 */
open class RouteOverlay(
    private val aMap: AMap?,
    private val points: List<LatLonPoint>,
    private val startPoint: LatLonPoint?,
    private val endPoint: LatLonPoint?,
    private val lineColor: Int
) {
    private var polyline: Polyline? = null
    private val markers = mutableListOf<Marker>()

    fun addToMap() {
        val map = aMap ?: return
        // Clearing first keeps repeated calls from stacking duplicate lines and markers.
        removeFromMap()
        polyline = map.addPolyline(PolylineOptions().addAll(points.map { it.toLatLng() }).color(lineColor).width(18f))
        startPoint?.let { addMarker(map, it, "起点", BitmapDescriptorFactory.HUE_GREEN) }
        endPoint?.let { addMarker(map, it, "终点", BitmapDescriptorFactory.HUE_RED) }
    }

    /** Moves the camera so that the whole route shows. */
    fun zoomToSpan() {
        // Start and end count even when points is empty, so a route with only endpoints still gets
        // framed.
        val all = points + listOfNotNull(startPoint, endPoint)
        if (aMap == null || all.isEmpty()) return
        val bounds = LatLngBounds.builder().apply { all.forEach { include(it.toLatLng()) } }.build()
        // The 100 is the padding in pixels around the bounds.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
    }

    fun removeFromMap() {
        polyline?.remove()
        polyline = null
        markers.forEach { it.remove() }
        markers.clear()
    }

    private fun addMarker(map: AMap, point: LatLonPoint, title: String, hue: Float) {
        // Only a non-null marker is kept, so removeFromMap never meets null.
        map.addMarker(MarkerOptions().position(point.toLatLng()).title(title)
            .icon(BitmapDescriptorFactory.defaultMarker(hue)))?.let { markers += it }
    }

    /**
     * Converts the search SDK's point into the map SDK's LatLng.
     */
    private fun LatLonPoint.toLatLng() = LatLng(latitude, longitude)
}

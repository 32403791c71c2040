// Stand-in for AMap's location CoordinateConverter and DPoint (com.amap.api:location): converts a GPS
// point to the map's coordinates through the real map jar's converter (com.amap.api.maps).
package com.amap.api.location

import android.content.Context
import com.amap.api.maps.model.LatLng

data class DPoint(var latitude: Double, var longitude: Double)

class CoordinateConverter(private val context: Context?) {
    enum class CoordType { GPS }

    private var point: DPoint? = null

    fun from(type: CoordType) = this

    fun coord(point: DPoint) = apply { this.point = point }

    fun convert(): DPoint {
        val p = point ?: throw IllegalArgumentException("coord() first")
        val out = com.amap.api.maps.CoordinateConverter(context)
            .from(com.amap.api.maps.CoordinateConverter.CoordType.GPS)
            .coord(LatLng(p.latitude, p.longitude)).convert()
        return DPoint(out.latitude, out.longitude)
    }
}

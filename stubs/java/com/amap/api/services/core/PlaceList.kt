// Part of the AMap search stand-in (no AMap class): the places that input tips and reverse geocoding
// answer from, read from the JSON file named by the system property amap.places (default
// stubs/places.json, from the project's root), and the distance between two points on the earth.
package com.amap.api.services.core

import android.location.Location
import com.amap.api.services.help.Tip
import org.json.JSONArray
import java.io.File

internal object PlaceList {
    fun places(): List<Tip> {
        val array = JSONArray(File(System.getProperty("amap.places", "stubs/places.json")).readText())
        return (0 until array.length()).map { i ->
            array.getJSONObject(i).run {
                Tip(getString("name"), getString("address"), getString("district"), getString("adcode"),
                    LatLonPoint(getDouble("lat"), getDouble("lon")))
            }
        }
    }

    /** Metres along the earth's surface (WGS-84 ellipsoid). */
    fun distance(a: LatLonPoint, b: LatLonPoint): Float {
        val result = FloatArray(1)
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result)
        return result[0]
    }
}

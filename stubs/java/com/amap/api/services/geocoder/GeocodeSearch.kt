// Stand-in for AMap search's reverse geocoding (com.amap.api:search: GeocodeSearch and its query and
// result types), which asks AMap's servers: the address of a point is that of the nearest place in
// the stand-in's place list (stubs/places.json), "<province><city><district><street>", delivered on
// the main looper.
package com.amap.api.services.geocoder

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PlaceList

class RegeocodeQuery(val point: LatLonPoint, val radius: Float, val latLonType: String)

class RegeocodeAddress(val formatAddress: String, val province: String, val city: String, val district: String)

class RegeocodeResult(val regeocodeQuery: RegeocodeQuery, val regeocodeAddress: RegeocodeAddress?)

/** Forward geocoding is not asked for here; the type is only part of the listener. */
class GeocodeResult

class GeocodeSearch(context: Context?) {
    interface OnGeocodeSearchListener {
        fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, rCode: Int)
        fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int)
    }

    companion object {
        const val AMAP = "autonavi"
    }

    private var listener: OnGeocodeSearchListener? = null

    fun setOnGeocodeSearchListener(listener: OnGeocodeSearchListener?) {
        this.listener = listener
    }

    fun getFromLocationAsyn(query: RegeocodeQuery) {
        val nearest = PlaceList.places().minByOrNull { PlaceList.distance(query.point, it.point!!) }
        val address = nearest?.let {
            // The place list's region, e.g. 浙江省嘉兴市桐乡市, split as AMap gives it: 浙江省, 嘉兴市, 桐乡市.
            val (province, city, district) = Regex("(.*?省|.*?自治区)?(.*?市)?(.*)").matchEntire(it.district!!)!!.destructured
            RegeocodeAddress("${it.district}${it.address}", province, city, district)
        }
        Handler(Looper.getMainLooper()).post {
            listener?.onRegeocodeSearched(RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS)
        }
    }
}

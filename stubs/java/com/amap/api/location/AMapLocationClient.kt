// Stand-in for AMap's location client (com.amap.api:location, AMapLocationClient and its option,
// listener and fix), which needs a device and AMap's servers for its fixes. Fixes come from Android's
// own LocationManager (GPS and network providers, whichever exist and are on; a run or a test sets
// them), with their coordinates as they come (no GPS-to-map shift), and reach the listener on the
// main looper.
package com.amap.api.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

/** A fix: Android's Location as the client delivers it. */
class AMapLocation(location: Location) : Location(location)

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}

class AMapLocationClientOption {
    enum class AMapLocationMode { Hight_Accuracy }

    /** High accuracy asks both the GPS and the network provider. */
    var locationMode = AMapLocationMode.Hight_Accuracy
    /** Shortest time between two fixes of a provider, in ms. */
    var interval = 2000L
    /** Kept for the callers; no fix is fetched over the network here. */
    var httpTimeOut = 30000L

    /** Kept for the callers; addresses come from GeocodeSearch here. */
    fun setNeedAddress(needAddress: Boolean) = this
}

class AMapLocationClient(context: Context) {
    private val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val main = Handler(Looper.getMainLooper())
    private val updates = LocationListener { deliver(it) }
    private var listener: AMapLocationListener? = null
    private var option = AMapLocationClientOption()
    private var started = false

    fun setLocationListener(listener: AMapLocationListener?) {
        this.listener = listener
    }

    fun setLocationOption(option: AMapLocationClientOption?) {
        this.option = option ?: AMapLocationClientOption()
        if (started) startLocation()
    }

    /** The newest last known fix comes first, then one per interval from each provider. */
    @SuppressLint("MissingPermission")
    fun startLocation() {
        stopLocation()
        started = true
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { it in manager.allProviders && manager.isProviderEnabled(it) }
        try {
            providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
                ?.let { main.post { deliver(it) } }
            providers.forEach { manager.requestLocationUpdates(it, option.interval, 0f, updates, Looper.getMainLooper()) }
        } catch (e: SecurityException) {
            // No location permission: no fixes, as on a device.
        }
    }

    fun stopLocation() {
        started = false
        main.removeCallbacksAndMessages(null)
        manager.removeUpdates(updates)
    }

    fun onDestroy() {
        stopLocation()
        listener = null
    }

    private fun deliver(location: Location) {
        if (started) listener?.onLocationChanged(AMapLocation(location))
    }
}

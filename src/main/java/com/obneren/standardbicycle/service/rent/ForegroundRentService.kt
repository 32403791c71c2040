/*
 * Runs while a ride is in progress, shown as an ongoing notification, and totals the distance
 * between successive location fixes. Callers start it through the companion helper, and onCreate
 * posts the notification and then starts location updates. Each fix adds its distance from the
 * previous one to an integer total, which is reformatted as metre or kilometre text. Bound clients
 * read both forms through RentServiceBinder. Stopping the service releases the location manager in
 * onDestroy.
 */
package com.obneren.standardbicycle.service.rent

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.amap.api.maps.model.LatLng
import com.obneren.liblbs.utils.LbsUtils
import com.obneren.liblbs.utils.LocationManager
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.ui.rent.RentActivity

class ForegroundRentService : Service() {

    /**
     * Null until the first fix, so that fix adds no distance.
     */
    private var lastLocatedLatLng: LatLng? = null

    var distanceStr: String = "0米"
    /**
     * Each segment is truncated by toInt before adding, so fractions are lost per step.
     */
    private var distance = 0
    private var locationManager: LocationManager? = null

    private val mBinder = RentServiceBinder()

    companion object {

        fun startForegroundLocationService(context: Context) {
            val intent = Intent(context, ForegroundRentService::class.java)
            // From Android O, a service started this way must call startForeground soon after;
            // onCreate does so before location work begins.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        // Stopping runs onDestroy, which ends location updates.
        fun stopLocationService(context: Context) {
            context.stopService(Intent(context, ForegroundRentService::class.java))
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        // Every bind receives the same binder instance.
        return mBinder
    }


    /**
     * 创建服务是发送通知通知
     * */
    override fun onCreate() {
        super.onCreate()
        // The notification goes first so the foreground call is not delayed by location setup.
        createNotification()
        startLocation()

    }

    /**
     * 创建通知
     * */
    private fun createNotification() {
        val actIntent = PendingIntent.getActivity(this, 0, Intent(this, RentActivity::class.java), 0)
        val notification = NotificationCompat.Builder(applicationContext, "channelRent")
            .setContentTitle("南浔公共自行车")
            .setContentText("用户骑行中...")
            .setAutoCancel(false)
            .setContentIntent(actIntent)
            .setSmallIcon(R.mipmap.logo)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.logo))
            .setOngoing(true).build()
        // Id 1 keeps this apart from the push notifications, which use id 2.
        startForeground(1, notification)
    }

    /**
     * 开启定位
     * */
    private fun startLocation() {
        // The callback receives each fix, at the interval 5000 passed to LocationManager.
        locationManager = LocationManager(this, 5000) { location ->
            val latLng = LatLng(location.latitude, location.longitude)
            // Example: fixes 12.7 apart add 12 to distance; the first fix only sets
            // lastLocatedLatLng.
            lastLocatedLatLng?.let { distance += LbsUtils.getDistanceInTwoPoint(it, latLng).toInt() }
            lastLocatedLatLng = latLng
            // Strictly greater than 1000 switches units, with integer division: 1000 gives
            // "1000米", 1500 gives "1公里", 2999 gives "2公里".
            distanceStr = if (distance > 1000) "${distance / 1000}公里" else "${distance}米"
        }
        locationManager?.startLocation()
    }


    override fun onDestroy() {
        // Location updates are released before the base service is torn down.
        locationManager?.onDestroy()
        super.onDestroy()
    }

    /**
     * Binder
     * */
    inner class RentServiceBinder : Binder() {
        /**
         * The distance between the fixes the service has had since it started.
         */
        fun getRidingDistance() = distanceStr
        /**
         * Raw integer total, for callers that need a number rather than the formatted text.
         */
        fun getRidingDistanceInt() = distance
    }


}

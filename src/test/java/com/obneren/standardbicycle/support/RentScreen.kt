package com.obneren.standardbicycle.support

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.autonavi.amap.mapcore.interfaces.IAMap
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.service.rent.ForegroundRentService
import com.obneren.standardbicycle.ui.rent.RentActivity
import com.obneren.standardbicycle.ui.rent.RentFragment
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The map screen as a user reaches it (RentActivity), with the location permission answered and
 * the map's own events (loaded, marker/map taps, camera stops), which need AMap's renderer, raised
 * by the test on the listeners the app gave the map.
 */
class RentScreen(grantLocation: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()
    val controller = Robolectric.buildActivity(RentActivity::class.java).setup()
    val activity: RentActivity get() = controller.get()
    val fragment = activity.supportFragmentManager.findFragmentById(R.id.rent_fragment) as RentFragment
    val binding get() = fragment.binding!!
    private val listeners = HashMap<String, Any?>()

    init {
        // The map view keeps one AMap: record what the app sets on it before the map is set up.
        val map = binding.mainRentLayout.mapView.map
        val field = AMap::class.java.getDeclaredField("mapDelegate").apply { isAccessible = true }
        val real = field.get(map)
        field.set(map, Proxy.newProxyInstance(IAMap::class.java.classLoader, arrayOf(IAMap::class.java)) { _, m, args ->
            if (m.name.startsWith("set") && args?.size == 1) listeners[m.name] = args[0]
            try { m.invoke(real, *(args ?: emptyArray())) } catch (e: InvocationTargetException) { throw e.targetException }
        })
        // Android creates the riding service when the screen binds it (during a ride).
        val service = Robolectric.buildService(ForegroundRentService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ForegroundRentService::class.java), service.onBind(null))
        if (grantLocation && shadowOf(activity).lastRequestedPermission != null) answerPermissions(true)
    }

    /**
     * Answers the permission request the screen made last as Android delivers the answer, which also
     * ends the pending request (the stand-in asks through the activity).
     */
    fun answerPermissions(grant: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission ?: return fail("no permission request")
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { result })
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, request.requestCode, answer)
        idle()
    }

    /**
     * Runs the main looper (its clock too) while background work (network, IO coroutines) goes on,
     * until [done].
     */
    fun waitFor(what: String = "condition", done: () -> Boolean) = CKit.idleUntil(what, cond = done)

    fun idle(ms: Long = 400) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) step()
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    /** A GPS fix from Android's LocationManager, which the app's location source hands to the map. */
    fun fix(latitude: Double, longitude: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS) // the source asks every 5 s
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
    }

    /** The stations' markers the screen keeps on the map. */
    @Suppress("UNCHECKED_CAST")
    val markers: List<Marker>
        get() = (RentFragment::class.java.getDeclaredField("mMarkerList").apply { isAccessible = true }
            .get(fragment) as List<Marker?>).filterNotNull()

    /** The drawable a marker's icon was drawn from (AMap copies the view's drawing cache). */
    fun icon(marker: Marker): String = generateSequence(marker.icons[0].bitmap) { shadowOf(it).createdFromBitmap }
        .map { shadowOf(it).description }.firstOrNull { "drawable/" in it }?.substringAfterLast("drawable/")?.trim() ?: ""

    fun <T> listener(setter: String): T {
        @Suppress("UNCHECKED_CAST")
        return listeners[setter] as T ?: throw AssertionError("the app set no $setter")
    }

    fun mapLoaded() {
        listener<AMap.OnMapLoadedListener>("setOnMaploadedListener").onMapLoaded()
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
    }

    fun tap(marker: Marker) = listener<AMap.OnMarkerClickListener>("setOnMarkerClickListener").onMarkerClick(marker)

    fun cameraStops(latLng: LatLng) =
        listener<AMap.OnCameraChangeListener>("setOnCameraChangeListener").onCameraChangeFinish(CameraPosition(latLng, 15f, 0f, 0f))

    /** The view the map would show as the marker's info window. */
    fun infoWindow(marker: Marker) = listener<AMap.InfoWindowAdapter>("setInfoWindowAdapter").getInfoContents(marker)!!

    val toast: String? get() = ShadowToast.getTextOfLatestToast()
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}

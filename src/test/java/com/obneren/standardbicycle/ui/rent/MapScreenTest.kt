/*
 * Exercises the map screen through RentScreen, a harness that builds the rent activity, feeds
 * location fixes and camera stops, and exposes the fragment, binding, markers and started intents.
 * Each test first calls open or openAmongStations, which starts TestBackend and either logs in or
 * clears user data before the screen is built. close destroys the screen after each test if it is
 * still alive. texts and rows flatten views into strings so panels and lists can be compared as
 * text.
 */
package com.obneren.standardbicycle.ui.rent

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.repository.RentRepository
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.support.RentScreen
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.login.LoginHostActivity
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.ui.rent.search.SearchActivity
import com.obneren.standardbicycle.utilities.CommonUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The map screen (jobs C1-C7, A5) against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    private lateinit var s: RentScreen
    /**
     * Casts each marker's attached object to SiteBean, so names follows the current marker order;
     * a marker carrying any other object fails the cast.
     */
    private val names get() = s.markers.map { it.`object`.let { b -> (b as com.obneren.standardbicycle.data.reqandresp.rent.SiteBean).docksiteName } }

    private fun open(login: Boolean = true, phone: String = TestBackend.PHONE): RentScreen {
        TestBackend.start()
        // A guest run clears the stored user data instead, so the screen starts logged out.
        if (login) TestBackend.login(phone) else CommonUtils.removeUserData()
        // The screen is stored in s before it is returned, so close can destroy it even if the
        // test fails later.
        return RentScreen().also { s = it }
    }

    /** The map open with the user by Wuzhen's bus station and its five nearest stations shown. */
    private fun openAmongStations() {
        open()
        s.fix(30.74, 120.485)
        s.waitFor("stations") { s.markers.size == 5 }
    }

    @After
    fun close() {
        // Skipped when no screen was opened or the test has already destroyed it.
        if (::s.isInitialized && !s.activity.isDestroyed) s.controller.pause().stop().destroy()
    }

    @Test
    fun firstFixShowsNearbyStationsAndOnlyAFarPanReloads() {
        openAmongStations()
        assertEquals("乌镇汽车站", names[0]) // nearest first
        assertEquals(LatLng(30.7412, 120.486), s.markers[0].position)
        assertEquals(LatLng(30.74, 120.485).latitude, s.fragment.mAMap!!.myLocation.latitude, 1e-9)

        s.cameraStops(LatLng(30.74, 120.485)) // the first stop only records the centre
        s.cameraStops(LatLng(30.745, 120.485)) // 556 m: kept
        s.idle()
        assertEquals(5, s.markers.size)
        s.cameraStops(LatLng(30.92, 120.485)) // 20 km: reloaded there, where there is none
        s.waitFor("reload") { s.markers.isEmpty() }
        // Coming back near the bus station reloads again and brings back five stations.
        s.cameraStops(LatLng(30.75, 120.49))
        s.waitFor("reload") { s.markers.size == 5 }
    }

    @Test
    fun locationIsAskedThroughThePermissionRequestAndTheLocateButtonRefreshes() {
        TestBackend.login()
        // grantLocation = false builds the screen without the location permission, so the
        // permission request can be checked before any map exists.
        s = RentScreen(grantLocation = false)
        val asked = shadowOf(s.activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertNull(s.fragment.mAMap) // no map until granted
        s.answerPermissions(true)
        s.waitFor("map") { s.fragment.mAMap != null }
        s.fix(30.7448, 120.4961)
        assertEquals("30.7448", CommonUtils.locationData.second)
        assertEquals(LatLng(30.7448, 120.4961), s.fragment.locateLatLng)

        // Clearing loginInfo first means the wait below passes only if the locate button fetches
        // it again.
        s.fragment.viewModel.loginInfo.value = null
        s.binding.mainRentLayout.ibLocate.performClick()
        s.waitFor("login info") { s.fragment.viewModel.loginInfo.value != null }
    }

    @Test
    fun tappingAStationShowsItsInfoAndAWalkingRouteThatHandsOffToAMapApp() {
        openAmongStations()
        s.mapLoaded()
        val site = s.markers[0]
        s.tap(site)
        s.idle()
        val info = s.binding.mainRentLayout.siteInfoInclude.root
        assertEquals(View.VISIBLE, info.visibility)
        val bikes = (site.`object` as com.obneren.standardbicycle.data.reqandresp.rent.SiteBean).bikeTotalNum
        // texts drops the bike-count label, so the panel gives name with code, address and the
        // count as separate strings.
        assertEquals(listOf("乌镇汽车站(WZ01)", "桐乡市乌镇镇子夜路", "$bikes"), texts(info))

        // Polls the marker title because the route is computed asynchronously; the same 2 appears
        // as t=2 at the end of the navigation URI below.
        s.waitFor("route") { site.title?.startsWith("2,") == true } // walking while not riding
        val window = s.infoWindow(site)
        assertTrue(window.findViewById<TextView>(R.id.tv_time).text.startsWith("步行"))
        assertTrue(window.findViewById<TextView>(R.id.tv_distance).text.matches(Regex("[0-9.]+k?m")))
        window.findViewById<View>(R.id.tv_navigate).performClick()
        // The navigate tap opens a popup of map apps, reached through the application shadow's
        // latest popup window.
        shadowOf(s.app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_amap).performClick()
        s.idle()
        val nav = s.nextStarted()!!
        assertEquals("com.autonavi.minimap", nav.`package`)
        // The start is the user's fix (30.74, 120.485) and the destination is the first station's
        // position (30.7412, 120.486).
        assertTrue(nav.dataString!!, nav.dataString!!.startsWith("amapuri://route/plan/?sname=我的位置&slat=30.74&slon=120.485&dlat=30.7412&dlon=120.486"))
        assertTrue(nav.dataString!!.endsWith("&t=2"))

        // The click listener is the one the fragment registered with setOnMapClickListener; a map
        // click hides the station panel.
        s.listener<com.amap.api.maps.AMap.OnMapClickListener>("setOnMapClickListener").onMapClick(LatLng(30.74, 120.485))
        s.idle()
        assertEquals(View.GONE, info.visibility)
    }

    @Test
    fun searchingAPlaceKeepsItInHistoryUntilCleared() {
        openAmongStations()
        s.mapLoaded()
        // Clears stored search history so the later history check sees only this search.
        CommonUtils.removeSearchContent()
        // mScreenMarker is a private field of RentFragment read by reflection; tapping its info
        // window starts SearchActivity for a result.
        val pin = screenMarker()
        s.infoWindow(pin).performClick()
        val request = shadowOf(s.activity).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, request.intent.component!!.className)

        // search is reassigned below to a second SearchActivity built from the same intent, which
        // then lists history instead of results.
        var search = Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup()
        val list = search.get().findViewById<RecyclerView>(R.id.recycler_view)
        search.get().findViewById<TextView>(R.id.et_search).text = "东栅"
        // Waits for both the matching station and at least one place tip, since they arrive
        // asynchronously.
        s.waitFor("tips and stations") { rows(list).any { it.contains("东栅景区") } && rows(list).size >= 2 }
        assertEquals("东栅景区", rows(list)[0].substringBefore("\n")) // the station comes first
        // Position 0 is the station, so position 1 is the first place tip; choosing it finishes
        // search with the tip in its result.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // a place tip
        assertTrue(search.get().isFinishing)
        val chosen = shadowOf(search.get()).resultIntent
        assertEquals("乌镇东栅景区", chosen.getParcelableExtra<com.amap.api.services.help.Tip>("searchLocate")!!.name)
        // Delivering the result with the original request intent lets the map screen match it to
        // the request it started.
        shadowOf(s.activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, chosen)
        s.idle()

        search = Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup()
        val history = search.get().findViewById<RecyclerView>(R.id.recycler_view)
        s.waitFor("history") { rows(history).size == 2 }
        // The chosen tip is saved as the only history row, followed by the clear row.
        assertEquals(listOf("乌镇东栅景区", "清空历史记录"), rows(history).map { it.substringBefore("\n") })
        history.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_clear).performClick()
        assertNull(CommonUtils.getSearchContent())
    }

    @Test
    fun aGuestIsSentToLoginFromTheDrawerButton() {
        open(login = false)
        assertEquals(View.VISIBLE, s.binding.mainRentLayout.statusInclude.tvActionLogin.visibility)
        s.binding.mainRentLayout.ivCenter.performClick()
        // A guest's tap on the drawer button toasts and opens login instead of sliding the drawer
        // open.
        assertEquals("请先登录", s.toast)
        assertEquals(LoginHostActivity::class.java.name, s.nextStarted()!!.component!!.className)
        assertFalse(s.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun drawerShowsTheUserAndOpensTheirPagesAndTopBarShowsUnread() {
        open()
        s.waitFor("login info") { s.fragment.viewModel.loginInfo.value != null }
        s.binding.mainRentLayout.ivCenter.performClick()
        // The drawer slides over animation frames, so 60 steps of 16 ms, each followed by
        // computeScroll, move it fully open before the check.
        repeat(60) { s.idle(16); s.binding.drawerLayout.computeScroll() } // the slide's frames
        val drawer = s.binding.userCenterLayout
        assertTrue(s.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals("138****8000", drawer.tvPhone.text)
        assertEquals("已认证", drawer.tvVerifyState.text)
        drawer.tvWallet.performClick()
        // The wallet entry and the message button each start CenterHostActivity, with HOST_CODE
        // extras of 3 and 11.
        assertEquals(3, s.nextStarted()!!.getIntExtra(CenterHostActivity.HOST_CODE, 0))
        s.binding.mainRentLayout.fyMessage.performClick()
        assertEquals(11, s.nextStarted()!!.getIntExtra(CenterHostActivity.HOST_CODE, 0))

        // Reads the unread count straight from the backend, so the dot must be visible exactly
        // when that count is positive.
        val unread = runBlocking { RentRepository.getInstance(RentNetwork.getInstance()).unread_count()!!.first!!.resData!! }
        s.waitFor("unread dot") { (s.binding.mainRentLayout.tvUnreadcount.visibility == View.VISIBLE) == (unread > 0) }
    }

    @Test
    fun serviceMenuReportsAndDialsTheServiceNumber() {
        open()
        s.binding.mainRentLayout.ibService.performClick()
        popupClick(R.id.tv_fault_report)
        assertEquals(4, s.nextStarted()!!.getIntExtra(CenterHostActivity.HOST_CODE, 0))
        s.binding.mainRentLayout.ibService.performClick()
        popupClick(R.id.tv_customer_service)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, s.nextStarted()!!.action) // asked, not yet dialled
        s.answerPermissions(false) // CALL_PHONE refused: the dialer opens with the number
        val dial = s.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01000000000", dial.dataString)
        assertNotEquals(Intent.ACTION_DIAL, s.nextStarted()?.action) // one answer, one dialer
    }

    @Test
    fun aNewerVersionIsOffered() {
        open()
        // A lambda, so each poll looks the dialog up again by its tag instead of keeping an early
        // null.
        val dialog = { s.fragment.childFragmentManager.findFragmentByTag("PrivacyProtocolDialogFrament") as DialogFragment? }
        s.waitFor("upgrade dialog") { dialog()?.dialog?.isShowing == true }
        val alert = dialog()!!.dialog as AlertDialog
        // The version and notes come from the backend's upgrade answer; the positive button starts
        // an intent whose data is the APK URL.
        assertEquals("发现新版本 1.1.0", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals("1. 骑行账单更清晰\n2. 修复已知问题", alert.findViewById<TextView>(android.R.id.message)!!.text.toString().trim())
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        s.idle()
        assertEquals("http://127.0.0.1/standardbicycle-1.1.0.apk", s.nextStarted()!!.dataString)
    }

    @Test
    fun losingTheNetworkWarnsAndItsReturnReloads() {
        open()
        s.waitFor("login info") { s.fragment.viewModel.loginInfo.value != null }
        val cm = shadowOf(s.app.getSystemService(ConnectivityManager::class.java))
        // A null active network followed by the connectivity broadcast makes the screen show its
        // offline toast.
        cm.setActiveNetworkInfo(null)
        s.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        s.idle()
        assertEquals(" 网络连接失败，请检查网络设置！", s.toast)

        // Cleared so the wait below passes only once the reconnect has fetched the login info
        // again.
        s.fragment.viewModel.loginInfo.value = null
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        s.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        s.waitFor("reload") { s.fragment.viewModel.loginInfo.value != null }
    }

    private fun popupClick(id: Int) {
        shadowOf(s.app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        s.idle()
    }

    private fun screenMarker() = RentFragment::class.java.getDeclaredField("mScreenMarker")
        .apply { isAccessible = true }.get(s.fragment) as com.amap.api.maps.model.Marker

    /**
     * Collects non-empty TextView texts depth-first, skipping any text equal to the
     * site_bike_number label so only values remain; other views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() && it != v.context.getString(R.string.site_bike_number) }
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView): List<String> {
        // Measuring and laying out at 1000 by 3000 makes the RecyclerView bind its rows without a
        // window; rows still unbound are dropped by mapNotNull.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { texts(it).joinToString("\n") }
    }
}

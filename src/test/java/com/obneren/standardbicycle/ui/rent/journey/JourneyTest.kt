/*
 * Drives the ride history screen under Robolectric. Each test opens a CenterHostActivity page
 * through DKit, then polls with Screen.waitFor until the RecyclerView's adapter holds a given
 * number of rows before it reads or clicks them. The @Before step passes the default phone and 11
 * to DKit.rides ahead of every test, and the paging checks of ten rows and then eleven rest on
 * that count. Other tests cover the empty state for a second number, the detail and charge-rule
 * views, a ride still in progress with ForegroundRentService bound by hand, page 13 opened by
 * intent, and JourneyAdapter's labels bound without an activity.
 */
package com.obneren.standardbicycle.ui.rent.journey

import android.content.ComponentName
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.adapters.JourneyAdapter
import com.obneren.standardbicycle.data.reqandresp.user.JourneyBean
import com.obneren.standardbicycle.service.rent.ForegroundRentService
import com.obneren.standardbicycle.support.DKit
import com.obneren.standardbicycle.support.Screen
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JourneyTest {
    /**
     * Passed to DKit.rides before every test and used by default in journeys(), so the list a test
     * opens belongs to the same number.
     */
    private val phone = "13500135000"

    @Before
    fun elevenRides() = DKit.rides(phone, 11)

    /**
     * Opens the page behind the drawer's tv_travel entry for [who]. A test passes another number
     * only when it needs a different history.
     */
    private fun journeys(who: String = phone): CenterHostActivity = DKit.drawer(who, R.id.tv_travel)

    private fun list(host: CenterHostActivity, rows: Int): RecyclerView {
        // The ?. chain makes the condition false while the view or its adapter is still missing,
        // so the wait keeps polling instead of throwing. The view is then looked up again to
        // return it.
        Screen.waitFor("$rows rows") { host.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == rows }
        return host.findViewById(R.id.recycler_view)
    }

    @Test
    fun listShowsRidesPagesAndRefreshes() {
        val host = journeys()
        val list = list(host, 10)
        val first = DKit.rows(list)[0]
        // The first cell must start with a yyyy-MM-dd date. The cell is also the failure message,
        // so a mismatch shows what was there.
        assertTrue(first[0], first[0].matches(Regex("\\d{4}-\\d{2}-\\d{2}.*")))
        // Remaining cells in row order: state, rent station, return station and price.
        assertEquals(listOf("已支付", "互联网国际会展中心", "互联网国际会展中心", "¥2.0"), first.drop(1))
        val refresh = host.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // The first load-more fetches the second page, which holds only the ride beyond the first
        // ten: 10 + 1 = 11 rows.
        refresh.autoLoadMore()
        list(host, 11)
        // The second load-more finds no further page, so the toast appears and the count stays at
        // 11.
        refresh.autoLoadMore()
        Screen.awaitToast("无下一页内容")
        assertEquals(11, list.adapter!!.itemCount)
        // A refresh starts again from the first page, so the list drops back to ten rows rather
        // than keeping eleven.
        refresh.autoRefresh()
        list(host, 10)
    }

    @Test
    fun noRidesShowsTheEmptyState() {
        val host = journeys("13600136000")
        Screen.waitFor("empty state") { "暂无数据" in Screen.texts(host.window.decorView) }
        assertEquals(0, host.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun detailShowsTheRideAndItsChargeRules() {
        val host = journeys()
        list(host, 10)
        host.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        // The second page is loaded first, so the list holds 11 rows before the first row's detail
        // is opened.
        list(host, 11).getChildAt(0).performClick()
        fun text(id: Int) = host.findViewById<TextView>(id).text.toString()
        // The detail fills in asynchronously, so the test waits on the money text and reads the
        // other fields only after it appears.
        Screen.waitFor("detail") { text(R.id.tv_money) == "2.0元" }
        assertEquals("已支付", text(R.id.tv_journey_state))
        assertEquals("150分钟", text(R.id.tv_riding_time))
        assertEquals("0m", text(R.id.tv_distance))
        assertEquals("车锁二维码:8009", text(R.id.tv_bike_no))
        assertEquals("互联网国际会展中心", text(R.id.tv_rent_station))
        assertEquals("互联网国际会展中心", text(R.id.tv_return_station))
        // Opens the charge rules from the detail. Idling lets them show before the price and
        // free-time fields are read.
        host.findViewById<TextView>(R.id.tv_rule).performClick()
        Screen.idle()
        assertEquals("1元/小时", text(R.id.tv_basic_price))
        assertEquals("前60分钟免费", text(R.id.tv_free_duration))
        // back from the detail: the list starts again at page 1 rather than adding page 2 twice
        host.onBackPressed()
        Screen.idle()
        // Two backs, with the looper idled between them, leave the rules and then the detail.
        host.onBackPressed()
        list(host, 10)
    }

    @Test
    fun rideStillGoingShowsTheLiveTimeAndMoney() {
        TestBackend.login()
        // Logs in the backend's own account and starts a rent, so its newest journey is still
        // under way.
        DKit.rent()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(ForegroundRentService::class.java).create().get()
        // Registers the built service's binder for ForegroundRentService's component, so
        // bindService calls from the app receive this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ForegroundRentService::class.java), service.onBind(null))
        try {
            val host = journeys(TestBackend.PHONE)
            // Waits on childCount, not itemCount, because the next step clicks a laid-out child
            // view.
            Screen.waitFor("row") { host.findViewById<RecyclerView>(R.id.recycler_view).childCount > 0 }
            host.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
            fun text(id: Int) = host.findViewById<TextView>(id).text.toString()
            // the riding panel's values (whole yuan), not the server's (a Double)
            Screen.waitFor("live values") { text(R.id.tv_journey_state) == "骑行中" && text(R.id.tv_money).matches(Regex("\\d+元")) }
            assertTrue(text(R.id.tv_riding_time).matches(Regex("\\d+分钟")))
        } finally {
            // Runs whether the checks pass or fail, so the rent started above is ended with bike
            // B8009 and WZ05 as passed.
            TestBackend.lock("B8009", "WZ05")
        }
    }

    @Test
    fun chargeRulesAlsoOpenAsPage13() {
        TestBackend.login(phone)
        DKit.map(phone)
        // Passing page number 13 to getStartIntent opens the charge rules directly. The back arrow
        // then finishes the activity itself.
        val rules: CenterHostActivity = DKit.open(CenterHostActivity.getStartIntent(RuntimeEnvironment.getApplication(), 13))
        assertEquals("1元/小时", rules.findViewById<TextView>(R.id.tv_basic_price).text)
        rules.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(rules.isFinishing)
    }

    @Test
    fun stateLabelFollowsConsumeStatusThenReturnStatus() {
        val adapter = JourneyAdapter()
        val parent = android.widget.FrameLayout(RuntimeEnvironment.getApplication())
        // Builds a fresh holder for each call, binds a JourneyBean whose second argument is the
        // consume status and seventh the return status, and returns the state label.
        fun label(consume: Int?, ret: Int?): String {
            val holder = adapter.onCreateViewHolder(parent, 0)
            holder.bind(JourneyBean(0, consume, null, 1, null, null, ret))
            return holder.binding.tvJourneyState.text.toString()
        }
        // With return status 1, consume statuses 0 to 3 give four different labels, so a consume
        // status that is set decides the label.
        assertEquals(listOf("未结算", "已结算未支付", "已支付", "回退"), (0..3).map { label(it, 1) })
        // With a null consume status, return statuses 1, 2 and 3 choose the label instead.
        assertEquals(listOf("骑行中", "已还", "临停中"), (1..3).map { label(null, it) })
        // Consume status 2 and return status 2, with the bean's other values null or zero, give a
        // money text of ¥0.
        assertEquals("¥0", DKit.run { adapter.onCreateViewHolder(parent, 0).also { it.bind(JourneyBean(0, 2, null, 1, null, null, 2)) }.binding.tvMoney.text })
        ShadowToast.reset()
    }
}

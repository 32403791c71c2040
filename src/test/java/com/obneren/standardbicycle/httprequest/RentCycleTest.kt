/*
 * Runs a full rent cycle against the replacement backend and checks what the app then reports. The
 * first test scans and rents a bike, locks it at a station through the backend, then checks the
 * balance, the journey record and the last push. The second test rents and locks twice, then walks
 * the journey list one entry per page. setUp logs in before each test, which starts the backend
 * and stores the session that every request reads back through CommonUtils.getSession.
 */
package com.obneren.standardbicycle.httprequest

import android.app.Application
import com.obneren.standardbicycle.data.BasePageReq
import com.obneren.standardbicycle.data.ScanBicycleReq
import com.obneren.standardbicycle.data.repository.RentRepository
import com.obneren.standardbicycle.data.repository.UserCenterRepository
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.utilities.CommonUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** Renting through the app's network layer; the bike's lock is the backend's device call. */
// APPApplication.onCreate fails on its second run in a JVM (NetWorkMonitorManager.init unregisters a
// receiver the new application never registered), so these run with a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RentCycleTest {
    /**
     * These are getters rather than stored fields, so the repositories are looked up on each use,
     * after setUp has logged in.
     */
    private val rent get() = RentRepository.getInstance(RentNetwork.getInstance())
    private val user get() = UserCenterRepository.getInstance(UserNetWork.getInstance())

    @Before
    fun setUp() {
        TestBackend.login()
    }

    @Test
    fun rentRideAndLockChargesByTheRuleAndRecordsTheJourney() = runBlocking<Unit> {
        val before = rent.getLoginInfo()!!.first!!.resData!!
        val bike = RentNetwork.getInstance().scan_bicycle(ScanBicycleReq(2, "8003", CommonUtils.getSession()!!))!!.first!!.resData!!
        assertNotNull(rent.sendRentRequest(Triple(0, bike.lockQrNo, 2))!!.first)
        val riding = rent.getLoginInfo()!!.first!!.resData!!
        assertEquals(2, riding.isRentBicycle)
        assertEquals("2", riding.bicycleStauts)

        Backend.advanceClock(150) // the app counts round(150 / 60 + 0.5) = 3 hours: the first is free
        // The clock is rewound in finally, so a failed lock assertion still leaves later tests in
        // this JVM with the backend's clock unshifted.
        try {
            assertEquals("returned", TestBackend.lock(bike.bicycleNo, "WZ01"))
        } finally {
            Backend.advanceClock(-150)
        }
        // timeCharge is read before the ride; with a timeCharge of 1.0 and the seeded balance of
        // 50, the fee is 2.0 and the balance drops to 48.
        val fee = 2.0 * before.timeCharge!!
        val after = rent.getLoginInfo()!!.first!!.resData!!
        assertEquals(1, after.isRentBicycle)
        assertEquals(before.userInfo!!.balance - fee, after.userInfo!!.balance, 0.001)
        // Index 0 is the newest journey: the second test checks that rentIds come in descending
        // order.
        val journey = user.getMyJourney(BasePageReq(1, 10, CommonUtils.getSession()!!))!!.first!!.resData!!.list[0]
        assertEquals(riding.bicycleRent!!.id, journey.rentId)
        assertEquals(fee, journey.rentMoney!!, 0.001)
        assertEquals("乌镇汽车站", journey.returnDocksiteName)
        // Push type 3 is the one the backend sends when a lock ends a ride.
        assertTrue(Backend.pushes().last().contains("\"pushType\":3,"))
    }

    @Test
    fun journeysComeInPagesUntilTheLast() = runBlocking<Unit> {
        // Two rides guarantee at least two journeys; earlier tests may have added more, hence the
        // >= 2 check.
        repeat(2) {
            assertNotNull(rent.sendRentRequest(Triple(1, "8004", 2))!!.first)
            TestBackend.lock("8004", "WZ02")
        }
        val ids = mutableListOf<Long>()
        var pageNo = 1
        do {
            val page = user.getMyJourney(BasePageReq(pageNo, 1, CommonUtils.getSession()!!))!!.first!!.resData!!
            assertEquals(1, page.list.size)
            ids += page.list[0].rentId!!
            pageNo = page.nextPage ?: 0
        } while (page.hasNextPage)
        assertEquals(0, pageNo)
        assertTrue(ids.size >= 2)
        // This holds only if ids fall strictly in each step and no id repeats across pages.
        assertEquals(ids.sortedDescending().distinct(), ids)
    }
}

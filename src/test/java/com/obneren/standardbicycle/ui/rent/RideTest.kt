/*
 * Rents and rides bikes from the map screen by scanning generated QR codes or typing a number,
 * then follows the ride through pushes from TestBackend. open starts the backend, delivers and
 * rebinds pushes, logs in, builds RentScreen and gives it a fix. rentWith hands the scanner's
 * result back to the map screen, waits for the lend's push to be queued and delivers it. Every
 * lock call and the pushes it causes must be delivered explicitly with deliverPushes. After each
 * test, endRide puts any rented bike back at a station and restores the backend clock.
 */
package com.obneren.standardbicycle.ui.rent

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.repository.UserCenterRepository
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.service.rent.ForegroundRentService
import com.obneren.standardbicycle.support.RentScreen
import com.obneren.standardbicycle.support.Screen
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.login.LoginHostActivity
import com.obneren.standardbicycle.ui.rent.bill.ShortRentDialogFragment
import com.obneren.standardbicycle.ui.rent.bill.TemporaryStopVehiclesDialogFragment
import com.obneren.standardbicycle.data.repository.RentRepository
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.ui.rent.personaldata.VerifyNameActivity
import com.obneren.standardbicycle.ui.rent.scan.ScanCodeActivity
import com.obneren.standardbicycle.utilities.CommonUtils
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend

/** Renting and riding from the map screen (jobs D1-D6), logged in as the seeded verified user. */
@RunWith(RobolectricTestRunner::class)
class RideTest {
    private lateinit var s: RentScreen
    /**
     * Set by rentWith to the bike being rented; endRide locks that bike at WZ02 after the test.
     */
    private var bike: String? = null
    private var clockOffset = 0L // minutes the backend's clock was ahead before this test
    /**
     * Getters, so they always read the current s, which scanGatesStopInOrderWithTheirMessages
     * replaces more than once.
     */
    private val vm get() = s.fragment.viewModel
    private val riding get() = s.binding.mainRentLayout.ridingLayout

    @After
    fun endRide() {
        // Clears the image path set by showQr so it does not carry over into the next test's
        // scanner.
        System.clearProperty("zxing.frame")
        bike?.let { TestBackend.lock(it, "WZ02") } // ride ended, bike back at a station
        Backend.advanceClock(clockOffset)
        if (::s.isInitialized && !s.activity.isDestroyed) s.controller.pause().stop().destroy()
    }

    private fun open(phone: String = TestBackend.PHONE): RentScreen {
        TestBackend.start()
        TestBackend.deliverPushes() // the push client id, which the login sends as the device id
        Screen.rebindPushBus()
        TestBackend.login(phone)
        s = RentScreen()
        s.waitFor("login info") { vm.loginInfo.value != null }
        s.fix(30.74, 120.485)
        return s
    }

    /** bt_scan through its gates to the scanner, which is built from the intent the screen started. */
    private fun openScanner(): Pair<Intent, ActivityController<ScanCodeActivity>> {
        // bt_scan asks for the camera permission first; granting it lets the screen start the
        // scanner for a result.
        s.binding.mainRentLayout.btScan.performClick()
        s.answerPermissions(true) // the camera
        val request = shadowOf(s.activity).nextStartedActivityForResult.intent
        // The map screen is paused and stopped by hand, because building another activity in
        // Robolectric does not move it through those steps.
        s.controller.pause().stop() // the scanner covers the map screen
        assertEquals(ScanCodeActivity::class.java.name, request.component!!.className)
        // The scanner is only built, not set up, so the caller can place a QR image with showQr
        // before it is created.
        return request to Robolectric.buildActivity(ScanCodeActivity::class.java, request)
    }

    private fun showQr(text: String) {
        // Encodes the text as a 240 by 240 matrix and paints set modules black and the rest white
        // into an RGB image.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(img, "png", file)
        // The scanner reads the image through the zxing.frame property; the first test changes the
        // property while the scanner is running, and the new code is read.
        System.setProperty("zxing.frame", file.path)
    }

    /** The scanner's (or input's) result back on the map screen, then the lend's push 7. */
    private fun rentWith(request: Intent, result: Intent, bicycleNo: String) {
        bike = bicycleNo
        // The map screen is started before it receives the result and resumed after, in the order
        // a returning activity goes through.
        s.controller.start()
        shadowOf(s.activity).receiveResult(request, Activity.RESULT_OK, result)
        s.controller.resume()
        // The backend queues the push, but it is not delivered until deliverPushes below.
        s.waitFor("lend") { Backend.pushes().lastOrNull()?.contains("\"pushType\":7") == true }
        TestBackend.deliverPushes()
        s.waitFor("riding panel") { vm.inRent.value == true && riding.root.visibility == View.VISIBLE }
    }

    private fun scanToRent(code: String, bicycleNo: String) {
        val (request, scanner) = openScanner()
        showQr("bike://qr?location=2&code=$code")
        scanner.setup()
        s.waitFor("scan") { scanner.get().isFinishing }
        rentWith(request, shadowOf(scanner.get()).resultIntent, bicycleNo)
    }

    private fun returnAt(station: String) {
        // Locks the bike at the given station on the backend, delivers the resulting pushes and
        // idles so the screen has handled them.
        TestBackend.lock(bike!!, station)
        TestBackend.deliverPushes()
        s.idle()
    }

    @Test
    fun scanningABikesCodeRentsItAndAShortRideAsksAboutFaults() {
        open()
        val (request, scanner) = openScanner()
        // A URL that is not a bike code makes the scanner toast and keep scanning; the image is
        // then replaced with a valid code while it runs.
        showQr("http://example.invalid/8005") // not a bike's code: the scanner stays
        scanner.setup()
        s.idle()
        assertEquals("请扫描正确的二维码", s.toast)
        assertFalse(scanner.get().isFinishing)
        showQr("bike://qr?location=2&code=8005")
        s.waitFor("scan") { scanner.get().isFinishing }
        // A scanned code gives 0 as the first element of scanResultCode; a typed number gives 1 in
        // typingTheBikeNumberRentsIt.
        assertEquals(0, (shadowOf(scanner.get()).resultIntent.getSerializableExtra("scanResultCode") as Triple<*, *, *>).first)
        rentWith(request, shadowOf(scanner.get()).resultIntent, "B8005")
        assertEquals("8005", riding.tvBikeNo.text)
        assertEquals(View.GONE, s.binding.mainRentLayout.btScan.visibility)

        returnAt("WZ02") // within shortRentTime (2 min)
        val dialog = s.fragment.childFragmentManager.findFragmentByTag("ShortRentDialogFragment") as ShortRentDialogFragment
        // mNoProblem answers the short-ride question without a fault, which sends feedback and
        // then starts the bill.
        dialog.requireView().findViewById<View>(R.id.mNoProblem).performClick()
        s.waitFor("feedback") { s.toast == "反馈成功,谢谢" }
        val bill = s.nextStarted()!!
        assertEquals(CenterHostActivity.BILL_INFO, bill.getIntExtra(CenterHostActivity.HOST_CODE, 0))
        s.waitFor("map again") { vm.inRent.value == false && s.binding.mainRentLayout.btScan.visibility == View.VISIBLE }
    }

    @Test
    fun aRefusedLendShowsWhyAndABikeParkedByAnotherRiderOpensTheStopDialog() {
        val rent = RentRepository.getInstance(RentNetwork.getInstance())
        TestBackend.login("13300133000") // another rider (B's seed account) takes bike 8009
        // Rents bike 8009 under the other account before this user's screen opens, so the scans
        // below are refused; the finally puts it back at WZ05 whatever happens.
        runBlocking { assertNotNull(rent.sendRentRequest(Triple(0, "8009", 2))!!.first) }
        try {
            open()
            // A local helper because the same scan and refusal runs twice, first with the bike
            // rented and then with it parked by the other rider.
            fun lendFails() {
                val (request, scanner) = openScanner()
                showQr("bike://qr?location=2&code=8009")
                scanner.setup()
                s.waitFor("scan") { scanner.get().isFinishing }
                s.controller.start()
                shadowOf(s.activity).receiveResult(request, Activity.RESULT_OK, shadowOf(scanner.get()).resultIntent)
                s.controller.resume()
                s.waitFor("scan button back") { s.binding.mainRentLayout.btScan.visibility == View.VISIBLE }
            }
            lendFails()
            assertEquals("该车辆不可租用", s.toast)

            TestBackend.login("13300133000") // the other rider parks it
            runBlocking { assertNotNull(rent.reqForPark()!!.first) }
            // lock with no station reports a parked bike here, while in the forced-lock test a
            // rented bike without a park request gives a different answer.
            assertEquals("parked", TestBackend.lock("B8009", null))
            TestBackend.login()
            // Lets more than a second pass so the next scan tap is not dropped as too soon after
            // the last one.
            s.idle(1100)
            lendFails()
            assertTrue(s.fragment.childFragmentManager.findFragmentByTag("temporaryStopVehiclesDialogFragment") is TemporaryStopVehiclesDialogFragment)
        } finally {
            TestBackend.lock("B8009", "WZ05")
        }
    }

    @Test
    fun typingTheBikeNumberRentsIt() {
        open()
        val (request, scanner) = openScanner()
        scanner.setup()
        // tv_input starts CenterHostActivity for a typed number, with the result going back to the
        // scanner.
        scanner.get().findViewById<View>(R.id.tv_input).performClick()
        val input = shadowOf(scanner.get()).nextStartedActivityForResult.intent
        val host = Robolectric.buildActivity(CenterHostActivity::class.java, input).setup()
        val field = host.get().findViewById<TextView>(R.id.verify_editText)
        // 9999 only shows the message in mFailCode and leaves the page open; 8007 finishes it.
        field.text = "9999"
        s.waitFor("message") { host.get().findViewById<TextView>(R.id.mFailCode).text == "车辆不存在" }
        field.text = "8007"
        s.waitFor("found") { host.get().isFinishing }
        // The input page's result is fed back to the scanner by hand, and the scanner then
        // finishes with the number.
        shadowOf(scanner.get()).receiveResult(input, Activity.RESULT_OK, shadowOf(host.get()).resultIntent)
        assertTrue(scanner.get().isFinishing)
        val result = shadowOf(scanner.get()).resultIntent
        assertEquals(Triple(1, "8007", 2), result.getSerializableExtra("scanResultCode"))
        rentWith(request, result, "B8007")
        assertEquals("8007", riding.tvBikeNo.text)
    }

    @Test
    fun ridingPanelFollowsTheRideAndTheReturnBringsTheBill() {
        open()
        s.waitFor("stations") { s.markers.size == 5 }
        // s.icon gives each marker's drawable name; before a ride every station shows the rent
        // icon.
        assertEquals(setOf("ic_site_rent"), s.markers.map { s.icon(it) }.toSet()) // bikes to rent
        // now is a private static method of Backend, reached by reflection to read the backend's
        // clock.
        val now = Backend::class.java.getDeclaredMethod("now").apply { isAccessible = true }
        // The backend's lead over the device clock in whole minutes, saved so endRide can restore
        // it: 90,000 ms ahead gives 1.5, which rounds to 2.
        clockOffset = Math.round(((now.invoke(null) as Long) - System.currentTimeMillis()) / 60_000.0)
        // With a saved lead of c, this puts the backend 150 minutes behind the device while the
        // rental is stamped; the finally's +150 brings it level with the device, and endRide's +c
        // returns it to c.
        Backend.advanceClock(-clockOffset - 150) // the ride began 150 minutes before the device's now
        try { scanToRent("8006", "B8006") } finally { Backend.advanceClock(150) }
        s.waitFor("time") { riding.tvRentTime.text == "150分钟" }
        assertEquals("2元", riding.tvFee.text) // 3 hours, the first free, 1 yuan an hour
        assertEquals("申请临停", riding.tvAction.text)
        s.waitFor("return icons") { s.markers.size == 5 && s.markers.all { s.icon(it) == "ic_site_return" } } // free piles
        s.fix(30.74, 120.485)
        s.fix(30.75, 120.485) // 1111 m further
        assertEquals("1公里", riding.tvRidingDistance.text)
        val service = Robolectric.buildService(ForegroundRentService::class.java).create().get()
        val note = shadowOf(service).lastForegroundNotification!!
        assertEquals("用户骑行中...", shadowOf(note).contentText)

        // The rent id is read before the return, while loginInfo still holds the ride.
        val rentId = vm.loginInfo.value!!.bicycleRent!!.id!!
        returnAt("WZ02") // 150 minutes: straight to the bill
        val intent = s.nextStarted()!!
        assertEquals(CenterHostActivity.BILL_INFO, intent.getIntExtra(CenterHostActivity.HOST_CODE, 0))
        val host = Robolectric.buildActivity(CenterHostActivity::class.java, intent).setup()
        fun text(id: Int) = host.get().findViewById<TextView>(id).text.toString()
        assertEquals("成功支付2.0元", text(R.id.tv_cost))
        assertEquals("150分钟", text(R.id.tv_time))
        assertEquals("1公里", text(R.id.tv_distance))
        val users = UserCenterRepository.getInstance(UserNetWork.getInstance())
        // Polls the journey detail until the backend holds the 1111 m distance, which is uploaded
        // asynchronously after the ride ends; the stored local distance is then back at 0.
        s.waitFor("distance upload") { runBlocking { users.getJourneyDetail(rentId.toLong())?.first?.resData?.distance } == 1111 }
        assertEquals(0.0, KVUtil.getDouble("rentDistance"), 0.0)
    }

    @Test
    fun temporaryStopAndResumeFollowThePushes() {
        open()
        scanToRent("8004", "B8004")
        fun confirm(title: String) {
            s.idle(1100) // the action button takes one tap a second
            riding.linAction.performClick()
            s.idle()
            val dialog = s.fragment.childFragmentManager.findFragmentByTag("rentDialogFragment") as DialogFragment
            assertEquals(title, dialog.requireView().findViewById<TextView>(R.id.mTopTextview).text)
            dialog.requireView().findViewById<View>(R.id.mConfirm).performClick()
        }
        confirm("申请临停")
        s.waitFor("push 20") { Backend.pushes().last().contains("\"pushType\":20") }
        TestBackend.deliverPushes()
        s.waitFor("close the lock") { riding.tvProgress.text == "申请成功,请关锁" }
        assertEquals("parked", TestBackend.lock("B8004", null))
        TestBackend.deliverPushes()
        s.waitFor("parked") { riding.tvAction.text == "临停解锁" }
        assertEquals(" 临停成功 ", s.toast)

        confirm("临停解锁")
        s.waitFor("push 22") { Backend.pushes().last().contains("\"pushType\":22") }
        TestBackend.deliverPushes()
        s.waitFor("riding again") { riding.tvAction.text == "申请临停" }
        assertEquals(" 临停解锁成功 ", s.toast)
    }

    @Test
    fun aForcedLockEndsTheRideOnTheForcedLockPage() {
        open()
        scanToRent("8005", "B8005")
        // Locking away from any station while riding, without a park request, gives this answer
        // and leads to the forced lock action.
        assertEquals("locked off station", TestBackend.lock("B8005", null))
        TestBackend.deliverPushes() // 9: the state is read again on the same screen
        s.waitFor("forced lock offered") { riding.tvAction.text == "强制关锁" }
        s.idle(1100)
        riding.linAction.performClick()
        s.idle()
        val dialog = s.fragment.childFragmentManager.findFragmentByTag("forcedLockDialogFragment") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.mConfirm).performClick()
        s.waitFor("forced") { s.toast == "发起“强制锁车”成功" }
        TestBackend.deliverPushes() // 3 (the ride ends) and 10 (forced lock done)
        s.idle()
        // Two intents are queued in this order: the forced lock page first, then the bill.
        assertEquals(CenterHostActivity.FORCED_LOCK, s.nextStarted()!!.getIntExtra(CenterHostActivity.HOST_CODE, 0))
        assertEquals(CenterHostActivity.BILL_INFO, s.nextStarted()!!.getIntExtra(CenterHostActivity.HOST_CODE, 0))
    }

    @Test
    fun scanGatesStopInOrderWithTheirMessages() {
        fun tapScan() { s.binding.mainRentLayout.btScan.performClick(); s.idle() }
        open("13900139000") // not verified
        tapScan()
        assertEquals(" 请先实名认证 ", s.toast)
        assertEquals(VerifyNameActivity::class.java.name, s.nextStarted()!!.component!!.className)
        // Each gate is checked on a fresh screen, so the previous one is destroyed first.
        s.controller.pause().stop().destroy()

        open("13600136001") // verified, no deposit
        tapScan()
        assertEquals(" 请先交押金！", s.toast)
        assertEquals(CenterHostActivity.WALLET_PAGE, s.nextStarted()!!.getIntExtra(CenterHostActivity.HOST_CODE, 0))
        s.controller.pause().stop().destroy()

        // Clearing user data and building the screen without open gives a guest screen on the same
        // backend.
        CommonUtils.removeUserData()
        s = RentScreen()
        tapScan()
        assertEquals("请先登录", s.toast)
        assertEquals(LoginHostActivity::class.java.name, s.nextStarted()!!.component!!.className)
        shadowOf(s.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Waits past the one-second tap guard before the second scan tap.
        s.idle(1100)
        tapScan()
        assertEquals(" 网络连接失败，请检查网络设置！", s.toast) // the network before the login
    }
}

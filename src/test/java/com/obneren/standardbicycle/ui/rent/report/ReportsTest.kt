/*
 * Drives the fault and violation report screens hosted in CenterHostActivity. CKit opens them,
 * clicks, waits, reads toasts and finds the reports the backend stored. Before each test the
 * backend is started and camera permission granted, and CKit.closeAll runs after each test.
 * Results from the scanner and photo picker are handed back through the shadow activity, and the
 * violation map gets a simulated GPS fix. The full-path tests check the JSON the backend saved.
 * The others submit step by step, expect the toast naming the first missing item, and check that
 * nothing was stored.
 */
package com.obneren.standardbicycle.ui.rent.report

import android.Manifest
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.APPApplication
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.support.CKit
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.support.takeTokenExpired
import com.obneren.standardbicycle.ui.rent.fault.UploadFaultFragment
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.views.flowlayout.TagFlowLayout
import android.os.Looper
import com.obneren.standardbicycle.utilities.LiveDataBusX
import java.io.Serializable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        TestBackend.start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun close() = CKit.closeAll()

    /**
     * Only the violation test that opens page 5 directly calls this before the map looks for a
     * fix.
     */
    private fun allowLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** ScanCodeActivity's answer for the bike whose lock code is [lockQrNo], as its caller reads it. */
    private fun answerScan(act: Activity, lockQrNo: String) {
        // Waits until the screen has started an activity for a result, then answers it. The answer
        // is a Triple whose middle value is the lock code, put as Serializable under
        // scanResultCode; the outer values are passed as they stand.
        CKit.idleUntil("the scan screen") { shadowOf(act).peekNextStartedActivityForResult() != null }
        val started = shadowOf(act).nextStartedActivityForResult
        shadowOf(act).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("scanResultCode", Triple(0, lockQrNo, 2) as Serializable))
    }

    private fun photoSlot(v: View, position: Int): View {
        val list = v.findViewById<RecyclerView>(R.id.recycler_Img)
        // The photo list's holders exist only once laid out, so the wait idles until the holder at
        // [position] appears. Its fault_img view is the click target.
        CKit.idleUntil("photo slot $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.fault_img)
    }

    /** The violation screen once the map has its fix and the address of the place. */
    private fun openViolation(act: FragmentActivity, latitude: Double, longitude: Double): View {
        val v = CKit.waitScreen<ReportViolationFragment>(act).requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the map's location source asks every 5 s
        // A GPS fix at the given place, stamped with the current elapsed time.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // The address text fills once the fix has been resolved. One test later compares it with
        // the saved report.
        CKit.idleUntil("the address") { v.findViewById<TextView>(R.id.tv_location).text.isNotEmpty() }
        return v
    }

    /** The fault screen with its types loaded, the bike [lockQrNo] scanned and one photo, if asked. */
    private fun fillFault(act: FragmentActivity, lockQrNo: String?, photo: Boolean): View {
        val v = CKit.waitScreen<UploadFaultFragment>(act).requireView()
        // The fault type list must hold five tags before anything else is done.
        CKit.idleUntil("fault types") { v.findViewById<TagFlowLayout>(R.id.flowlayout).childCount == 5 }
        // A null lockQrNo skips the scan and a false photo skips the picture, so validation tests
        // can leave out either one.
        if (lockQrNo != null) {
            CKit.click(v.findViewById(R.id.rl_scan))
            answerScan(act, lockQrNo)
        }
        if (photo) {
            CKit.click(photoSlot(v, 0))
            CKit.answerPhoto(act)
        }
        return v
    }

    @Test
    fun faultReportWithPhotos() {
        val act = CKit.service(TestBackend.PHONE, R.id.tv_fault_report, 30.7401, 120.4852)
        val v = CKit.waitScreen<UploadFaultFragment>(act).requireView()
        val tags = v.findViewById<TagFlowLayout>(R.id.flowlayout)
        CKit.idleUntil("fault types") { tags.childCount == 5 }
        // Picks the second tag, which the saved report later carries as faultTypeIds [2].
        CKit.click(tags.getChildAt(1))
        CKit.click(v.findViewById(R.id.rl_scan))
        answerScan(act, "8001")
        assertEquals("车锁二维码：8001", v.findViewById<TextView>(R.id.tv_bk_no).text.toString())

        // The first photo comes through the take-photo button and the album entry in its popup,
        // the second through slot 1, leaving two items.
        CKit.click(v.findViewById(R.id.iv_take_photo))
        CKit.click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_album))
        CKit.answerPhoto(act)
        CKit.click(photoSlot(v, 1))
        CKit.answerPhoto(act)
        assertEquals(2, v.findViewById<RecyclerView>(R.id.recycler_Img).adapter!!.itemCount)

        v.findViewById<EditText>(R.id.et_describe).setText("刹车不灵")
        // Four characters typed give a counter of 4/60.
        CKit.idleUntil("counter") { v.findViewById<TextView>(R.id.tv_indicator).text.toString() == "4/60" }
        CKit.click(v.findViewById(R.id.bt_submit))
        CKit.idleUntil("the report") { CKit.toast() == "故障上报成功" }
        assertTrue(act.isFinishing)
        val saved = CKit.reports("刹车不灵").single()
        // The stored JSON must hold the bike number, the type id, the latitude and two image names
        // joined by a comma.
        assertTrue(saved, saved.contains("\"bicycleNo\":\"8001\"") && saved.contains("\"faultTypeIds\":[2]")
                && saved.contains("\"latitude\":30.7401") && Regex("\"image\":\"p\\d+\\.png,p\\d+\\.png\"").containsMatchIn(saved))
    }

    @Test
    fun violationReportOnTheMap() {
        val act = CKit.service(TestBackend.PHONE, R.id.tv_against_rule_report, 30.7401, 120.4852)
        // This fix differs from the place CKit.service was given, so the saved latitude of 30.7452
        // shows the map's fix is what is used.
        val v = openViolation(act, 30.7452, 120.4901)
        val address = v.findViewById<TextView>(R.id.tv_location)
        // Ticking this box lets the report go without a scanned bike. The test on page 5 without
        // it stops first on the bike number.
        CKit.click(v.findViewById(R.id.cb_can_not_recognition))
        val tags = v.findViewById<TagFlowLayout>(R.id.flowlayout)
        CKit.idleUntil("report types") { tags.childCount == 3 }
        CKit.click(tags.getChildAt(0))
        CKit.click(photoSlot(v, 0))
        CKit.answerPhoto(act)
        v.findViewById<EditText>(R.id.et_describe).setText("挡住路口")
        CKit.click(v.findViewById(R.id.bt_submit))
        CKit.idleUntil("the report") { CKit.toast() == "上报成功" }
        assertTrue(act.isFinishing)
        val saved = CKit.reports("挡住路口").single()
        // The saved report must hold type id 1, the exact address shown and a single image.
        assertTrue(saved, saved.contains("\"reportTypeIds\":[1]") && saved.contains("\"address\":\"${address.text}\"")
                && saved.contains("\"latitude\":30.7452") && Regex("\"image\":\"p\\d+\\.png\"").containsMatchIn(saved))
    }

    @Test
    fun faultReportNeedsPhotoBikeAndPlace() {
        TestBackend.login()
        // A saved location of 0.0, 0.0 makes the final submit stop on the missing address.
        CommonUtils.saveLocationData(0.0, 0.0)
        val act = CKit.openCenter(4)
        // No bike and no photo yet. Each submit then names the next missing item: photo, bike
        // number, then address.
        val v = fillFault(act, null, false)
        CKit.click(v.findViewById(R.id.bt_submit))
        assertEquals("请拍摄照片", CKit.toast())
        CKit.click(photoSlot(v, 0))
        CKit.answerPhoto(act)
        CKit.click(v.findViewById(R.id.bt_submit))
        assertEquals("请传入车辆编号", CKit.toast())
        CKit.click(v.findViewById(R.id.rl_scan))
        answerScan(act, "8002")
        CKit.click(v.findViewById(R.id.bt_submit))
        assertEquals("地址信息未获取，无法上报故障", CKit.toast())
        // Nothing was stored for bike 8002.
        assertTrue(CKit.reports("\"bicycleNo\":\"8002\"").isEmpty())
    }

    @Test
    fun ridingAsksBeforeTheFaultIsReported() {
        TestBackend.login()
        CommonUtils.saveLocationData(30.7401, 120.4852)
        LiveDataBusX.get().with("FAULT_REPORT_UploadFaultFragment", Int::class.java).value = 1 // riding, as the map posts it
        val act = CKit.openCenter(4)
        val v = fillFault(act, "8003", true)
        CKit.click(v.findViewById<TagFlowLayout>(R.id.flowlayout).getChildAt(2))
        v.findViewById<EditText>(R.id.et_describe).setText("骑行中链条脱落")
        CKit.click(v.findViewById(R.id.bt_submit))
        // The dialog is a child fragment of the current screen, found by tag. It is null once
        // dismissed.
        fun dialog() = CKit.screen(act)!!.childFragmentManager.findFragmentByTag("uploadFaultDialogFragment")
        CKit.idleUntil("the dialog") { dialog()?.view != null }
        assertTrue(dialog()!!.requireView().findViewById<TextView>(R.id.mTextView).text.contains("强制锁车"))
        // The mProblem choice closes the dialog without sending, as the empty report list
        // confirms.
        CKit.click(dialog()!!.requireView().findViewById(R.id.mProblem))
        CKit.idleUntil("the dialog to close") { dialog() == null }
        assertTrue(CKit.reports("骑行中链条脱落").isEmpty())
        CKit.click(v.findViewById(R.id.bt_submit))
        CKit.idleUntil("the dialog") { dialog()?.view != null }
        // Submitting again and taking the mNoProblem choice sends the report.
        CKit.click(dialog()!!.requireView().findViewById(R.id.mNoProblem))
        CKit.idleUntil("the report") { CKit.toast() == "故障上报成功" }
        assertEquals(1, CKit.reports("骑行中链条脱落").size)
        // Resets the value to 0, so later tests do not start in the riding state.
        LiveDataBusX.get().with("FAULT_REPORT_UploadFaultFragment", Int::class.java).value = 0
    }

    /** The report screen [page] whose type list never comes: the login ends as it opens. */
    private fun openWithoutTypes(page: Int): FragmentActivity {
        TestBackend.login()
        // Replacing the session id ends the login as the screen opens, so its type list never
        // arrives.
        KVUtil.putString("sessionID", "ended")
        // Cleared first, so the wait below sees this expiry and not an earlier one.
        APPApplication.tokenExpired.value = false
        return CKit.openCenter(page).also {
            CKit.idleUntil("the ended login") { APPApplication.tokenExpired.value == true }
            takeTokenExpired()
        }
    }

    @Test
    fun submittingBeforeTheTypesArriveNeedsNoList() {
        val violation = openWithoutTypes(5)
        val v = CKit.waitScreen<ReportViolationFragment>(violation).requireView()
        CKit.click(v.findViewById(R.id.cb_can_not_recognition))
        CKit.click(v.findViewById(R.id.bt_submit))
        // With no types loaded, submit still reports the missing type instead of failing on an
        // empty list.
        assertEquals("请选择举报类型", CKit.toast())

        val fault = openWithoutTypes(4)
        // The location is set to 0.0, 0.0 after opening, so the fault submit stops at the address
        // check.
        CommonUtils.saveLocationData(0.0, 0.0)
        val f = CKit.waitScreen<UploadFaultFragment>(fault).requireView()
        CKit.click(photoSlot(f, 0))
        CKit.answerPhoto(fault)
        CKit.click(f.findViewById(R.id.rl_scan))
        answerScan(fault, "8002")
        CKit.click(f.findViewById(R.id.bt_submit))
        assertEquals("地址信息未获取，无法上报故障", CKit.toast())
    }

    @Test
    fun violationReportNeedsTypePhotoAndBike() {
        TestBackend.login()
        allowLocation()
        val act = CKit.openCenter(5)
        val v = openViolation(act, 30.7461, 120.4911)
        val tags = v.findViewById<TagFlowLayout>(R.id.flowlayout)
        CKit.idleUntil("report types") { tags.childCount == 3 }
        // Checks run in this order: bike number, then type, then photo.
        CKit.click(v.findViewById(R.id.bt_submit))
        assertEquals("请传入车辆编号", CKit.toast())
        CKit.click(v.findViewById(R.id.rl_scan))
        answerScan(act, "8004")
        CKit.click(v.findViewById(R.id.bt_submit))
        assertEquals("请选择举报类型", CKit.toast())
        CKit.click(tags.getChildAt(2))
        CKit.click(v.findViewById(R.id.bt_submit))
        assertEquals("请拍照上传", CKit.toast())
        // None of the failed submits stored a report for bike 8004.
        assertTrue(CKit.reports("\"bicycleNo\":\"8004\"").isEmpty())
    }
}

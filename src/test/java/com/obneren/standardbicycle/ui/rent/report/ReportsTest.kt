package com.obneren.standardbicycle.ui.rent.report

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.support.CKit
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.rent.fault.UploadFaultFragment
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.views.flowlayout.TagFlowLayout
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** ScanCodeActivity's answer for the bike whose lock code is [lockQrNo], as its caller reads it. */
    private fun answerScan(act: Activity, lockQrNo: String) {
        CKit.idleUntil("the scan screen") { shadowOf(act).peekNextStartedActivityForResult() != null }
        val started = shadowOf(act).nextStartedActivityForResult
        shadowOf(act).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("scanResultCode", Triple(0, lockQrNo, 2) as Serializable))
    }

    private fun photoSlot(v: View, position: Int): View {
        val list = v.findViewById<RecyclerView>(R.id.recycler_Img)
        CKit.idleUntil("photo slot $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.fault_img)
    }

    @Test
    fun faultReportWithPhotos() {
        TestBackend.login()
        CommonUtils.saveLocationData(30.7401, 120.4852)
        val act = CKit.openCenter(4)
        val v = CKit.waitScreen<UploadFaultFragment>(act).requireView()
        val tags = v.findViewById<TagFlowLayout>(R.id.flowlayout)
        CKit.idleUntil("fault types") { tags.childCount == 5 }
        CKit.click(tags.getChildAt(1))
        CKit.click(v.findViewById(R.id.rl_scan))
        answerScan(act, "8001")
        assertEquals("车锁二维码：8001", v.findViewById<TextView>(R.id.tv_bk_no).text.toString())

        CKit.click(v.findViewById(R.id.iv_take_photo))
        CKit.click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_album))
        CKit.answerPhoto(act)
        CKit.click(photoSlot(v, 1))
        CKit.answerPhoto(act)
        assertEquals(2, v.findViewById<RecyclerView>(R.id.recycler_Img).adapter!!.itemCount)

        v.findViewById<EditText>(R.id.et_describe).setText("刹车不灵")
        CKit.idleUntil("counter") { v.findViewById<TextView>(R.id.tv_indicator).text.toString() == "4/60" }
        CKit.click(v.findViewById(R.id.bt_submit))
        CKit.idleUntil("the report") { CKit.toast() == "故障上报成功" }
        assertTrue(act.isFinishing)
        val saved = CKit.reports("刹车不灵").single()
        assertTrue(saved, saved.contains("\"bicycleNo\":\"8001\"") && saved.contains("\"faultTypeIds\":[2]")
                && saved.contains("\"latitude\":30.7401") && Regex("\"image\":\"p\\d+\\.png,p\\d+\\.png\"").containsMatchIn(saved))
    }

    @Test
    fun violationReportOnTheMap() {
        TestBackend.login()
        val act = CKit.openCenter(5)
        val v = CKit.waitScreen<ReportViolationFragment>(act).requireView()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.7452; longitude = 120.4901; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        val address = v.findViewById<TextView>(R.id.tv_location)
        CKit.idleUntil("the address") { address.text.isNotEmpty() }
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
        assertTrue(saved, saved.contains("\"reportTypeIds\":[1]") && saved.contains("\"address\":\"${address.text}\"")
                && saved.contains("\"latitude\":30.7452") && Regex("\"image\":\"p\\d+\\.png\"").containsMatchIn(saved))
    }
}

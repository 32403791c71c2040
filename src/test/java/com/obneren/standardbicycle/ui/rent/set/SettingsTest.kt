/*
 * Robolectric tests of the settings screen, each opened in a CenterHostActivity through DKit for a
 * given phone number. They cover the version and cache labels with cache clearing, changing the
 * login password and the forgot link, the feedback form, logging out and the about page. The tests
 * share the app's cache directory, CommonUtils.session and the "sessionID" value in KVUtil. The
 * password test changes the real backend password of its own account, so it changes that password
 * again in a finally block, and the logout test overwrites the restored session once it is done.
 */
package com.obneren.standardbicycle.ui.rent.set

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.UpdatePasswordBen
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.support.DKit
import com.obneren.standardbicycle.support.Screen
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.AboutActivity
import com.obneren.standardbicycle.ui.login.LoginHostActivity
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.encrypt.ThreeDES
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each use reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Uses the default phone unless a test needs an account of its own.
     */
    private fun settings(phone: String = "13500135000"): CenterHostActivity = DKit.drawer(phone, R.id.tv_setting)

    @Test
    fun settingsShowTheVersionAndCacheSizeAndClearTheCache() {
        // Emptying the cache first means the size label counts only the junk file below, along
        // with whatever the app writes itself.
        app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        // 2048 bytes make 2 KB, so the label is expected to read 2.00KB up to 2.09KB.
        val junk = File(app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(2048)) }
        val page = settings()
        assertEquals("1.0.1", page.text(R.id.tv_version))
        // 2 KB of junk, plus any small files the app's image cache keeps
        Screen.waitFor("cache size") { page.text(R.id.tv_cache_memory).matches(Regex("2\\.0\\dKB")) }
        page.findViewById<View>(R.id.ll_clear_cache).performClick()
        // After the click, the label must read "0K" and the junk file must be gone from disk.
        Screen.waitFor("cleared") { page.text(R.id.tv_cache_memory) == "0K" }
        assertFalse(junk.exists())
    }

    @Test
    fun loginPasswordChangesWithTheOldOneAndForgotLeadsToReset() {
        // A separate account, because this test changes that account's password.
        val page = settings("13600136000")
        page.findViewById<View>(R.id.ll_change_password).performClick()
        Screen.idle()
        val old = page.findViewById<EditText>(R.id.et_password)
        val new = page.findViewById<EditText>(R.id.et_new_password)
        val confirm = page.findViewById<View>(R.id.mConfirm)
        // With a five-character old password the confirm button stays disabled. Six characters
        // enable it.
        old.setText("abc12"); new.setText("abc456")
        assertFalse(confirm.isEnabled)
        old.setText("abc999")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // A wrong old password only shows a toast and the page stays open.
        Screen.awaitToast("原密码错误")
        assertFalse(page.isFinishing)
        old.setText("abc123")
        confirm.performClick()
        // The finally block sends a password update through UserNetWork even if the wait fails.
        // Both passwords are encrypted with ThreeDES for this phone, along with the current
        // session. The !! throws if no session is stored.
        try {
            Screen.waitFor("changed") { page.isFinishing }
        } finally {
            runBlocking {
                UserNetWork.getInstance().updatePassword(UpdatePasswordBen(ThreeDES.encrypt("13600136000", "abc123"),
                    ThreeDES.encrypt("13600136000", "abc456"), CommonUtils.session!!))
            }
        }
        // The first settings page has finished, so a new one is opened for the forgot flow.
        val again = settings("13600136000")
        again.findViewById<View>(R.id.ll_change_password).performClick()
        Screen.idle()
        again.findViewById<View>(R.id.forget).performClick()
        Screen.idle()
        assertFalse(again.findViewById<EditText>(R.id.et_phone).isEnabled)
        assertEquals("确定", again.text(R.id.bt_next))
    }

    @Test
    fun feedbackCountsUpTo60CharactersAndIsSent() {
        val page = settings()
        page.findViewById<View>(R.id.ll_suggestion).performClick()
        Screen.idle()
        val input = page.findViewById<EditText>(R.id.et_input)
        // Seventy characters are typed, but the counter shows 60/60, so the field keeps at most
        // 60.
        input.setText("好".repeat(70))
        Screen.idle()
        assertEquals("60/60", page.text(R.id.tv_indicator))
        input.setText("车很好骑")
        Screen.idle()
        assertEquals("4/60", page.text(R.id.tv_indicator))
        page.findViewById<View>(R.id.bt_submit).performClick()
        Screen.awaitToast("感谢您的反馈")
        assertTrue(page.isFinishing)
        // Backend.reports() holds what the app sent, so this checks the feedback text reached the
        // backend.
        assertTrue(Backend.reports().any { "车很好骑" in it })
    }

    @Test
    fun logOutAsksThenLeavesNoSessionAndOpensLogin() {
        // Opening the map first and tapping settings from it lets the test check that both
        // activities finish.
        val map = DKit.map(TestBackend.PHONE)
        val page: CenterHostActivity = DKit.tap(map, R.id.tv_setting)
        // The session is kept so the test can later check that the backend no longer accepts it.
        val session = CommonUtils.session!!
        page.findViewById<View>(R.id.bt_logout).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确定要退出吗？", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls until an activity start is queued, then checks that it is the login screen.
        Screen.waitFor("login screen") { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(LoginHostActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing && map.isFinishing)
        assertTrue(CommonUtils.session.isNullOrEmpty())
        // Putting the old session back and asking for login info must give null. The stored value
        // is then overwritten so the old session does not stay in KVUtil.
        KVUtil.putString("sessionID", session)
        assertNull(runBlocking { RentNetwork.getInstance().getLoginInfo() })
        KVUtil.putString("sessionID", "")
    }

    @Test
    fun aboutOpensAndGoesBack() {
        // DKit.tap returns the AboutActivity that the tap starts.
        val about: AboutActivity = DKit.tap(settings(), R.id.ll_about_us)
        about.findViewById<View>(R.id.mBackImg).performClick()
        assertTrue(about.isFinishing)
    }
}

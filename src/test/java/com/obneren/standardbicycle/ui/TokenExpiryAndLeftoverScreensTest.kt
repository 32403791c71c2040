/*
 * Three independent tests. The first makes a repository call with a session ID the backend
 * rejects, then checks that the open screen toasts, starts LoginHostActivity, finishes and clears
 * the stored session. The second checks that TestActivity toasts whatever code is typed into its
 * VerifyEditText. The third checks that GalleryFragment shows its text once any FragmentActivity
 * adds it.
 */
package com.obneren.standardbicycle.ui

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.view.VerifyEditText
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.repository.RentRepository
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.support.Screen
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.test.TestActivity
import com.obneren.standardbicycle.ui.gallery.GalleryFragment
import com.obneren.standardbicycle.ui.login.LoginHostActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TokenExpiryAndLeftoverScreensTest {
    @Test
    fun aCallAnsweredWithUnknownSessionLogsOutToTheLoginScreen() {
        TestBackend.login()
        // The screen must exist before the failing call, because it is the one expected to react
        // to the expiry by starting the login screen and finishing.
        val screen = Robolectric.buildActivity(SplashHostActivity::class.java).setup().get()
        KVUtil.putString("sessionID", "expired") // the backend no longer knows the session: -99
        // runBlocking waits for the suspend call on the test thread; the call must come back null
        // for the rejected session.
        assertNull(runBlocking { RentRepository.getInstance(RentNetwork.getInstance()).getLoginInfo() })
        Screen.awaitToast("登录过期")
        assertEquals(LoginHostActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertEquals("", KVUtil.getString("sessionID"))
    }

    @Test
    fun testActivityReportsTheTypedCode() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        activity.findViewById<VerifyEditText>(R.id.verify_editText).setText("4321")
        assertEquals("4321", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun galleryFragmentShowsItsTextWhenAHostAddsIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before the idle and
        // the lookup below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, GalleryFragment()).commitNow()
        Screen.idle()
        assertEquals("This is gallery Fragment", host.findViewById<TextView>(R.id.text_gallery).text)
    }
}

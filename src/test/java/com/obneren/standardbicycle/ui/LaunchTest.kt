/*
 * Starts the app's launcher activity, resolved from the package manager's launch intent rather
 * than named directly, against the test backend. It checks that the pager has three pages and that
 * the button stays hidden until the last page. Tapping the button then starts RentActivity,
 * finishes the launcher and leaves no stored session, so the user enters as a guest.
 */
package com.obneren.standardbicycle.ui

import android.app.Activity
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.support.Screen
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.rent.RentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherShowsTheGuideWhoseLastPageOpensTheMapAsAGuest() {
        TestBackend.start()
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry, so the test follows
        // whichever activity is declared there; the !! fails the test if none is.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get()
        Screen.idle()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val button = activity.findViewById<Button>(R.id.button)
        assertEquals(3, pager.adapter!!.itemCount)
        assertFalse(button.isShown)
        // Index 2 is the last of the three pages, the only one that shows the button.
        pager.currentItem = 2
        Screen.idle()
        assertTrue(button.isShown)
        assertEquals("立即体验", button.text)
        button.performClick()
        assertEquals(RentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals("", KVUtil.getString("sessionID"))
    }
}

/*
 * Verifies what starting the app does under Robolectric, where the test application is the
 * manifest's APPApplication. ServiceCreator must hold ApiConverterFactory and an http base URL.
 * Exactly one notification channel group must exist, with the two channels at different
 * importances. KVUtil must store and return a string.
 */
package com.obneren.standardbicycle

import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libnetwork.basenet.ServiceCreator
import com.obneren.standardbicycle.converter.ApiConverterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun onCreateSetsUpNetworkNotificationsAndStore() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is APPApplication)
        assertTrue(ServiceCreator.converter is ApiConverterFactory)
        assertTrue(ServiceCreator.BASE_URL!!.startsWith("http"))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if there are zero groups or more than one, so this also proves no extra
        // group is created.
        assertEquals("group_001", manager.notificationChannelGroups.single().id)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("channelUser").importance)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("channelRent").importance)
        // Only channelRent's group is checked here; channelUser is checked for importance alone.
        assertEquals("group_001", manager.getNotificationChannel("channelRent").group)

        KVUtil.putString("k", "v")
        assertEquals("v", KVUtil.getString("k"))
    }
}

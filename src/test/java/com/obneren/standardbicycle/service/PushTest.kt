/*
 * Sends GeTui transmissions to the app's own client id, runs the intent services they start, and
 * checks what the app shows. With nothing in front, the app raises notifications; with RideScreen
 * in front, it shows toasts, passes ride pushes on, or logs out. setUp starts the backend,
 * delivers the services already pending, rebinds the LiveEventBus receiver to this test's
 * application and empties ActivityManager's list, so each test starts in the background. push
 * sends one JSON body, then delivers it and runs the main looper; opens reads which activity and
 * HOST_CODE a notification would start.
 */
package com.obneren.standardbicycle.service

import android.app.Notification
import android.app.NotificationManager
import com.igexin.sdk.PushManager
import com.obneren.libcommon.manager.ActivityManager
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.base.StandardBaseActivity
import com.obneren.standardbicycle.data.repository.RentRepository
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.support.Screen
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.login.LoginHostActivity
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Pushes through the GeTui stand-in to StandardIntentService, with the app in front and in the background. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /** A screen of the app that records the ride pushes StandardBaseActivity hands on (RentActivity's part). */
    class RideScreen : StandardBaseActivity() {
        val ridePushes = mutableListOf<Int?>()
        override fun rentPushMessageHandle(receiveBean: ReceivePushBean) {
            ridePushes += receiveBean.pushType
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val clientId get() = PushManager.getInstance().getClientid(app)!!
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        TestBackend.start()
        // Runs the GeTui services started before the test, such as the client-id delivery, so they
        // do not mix with a test's own pushes.
        TestBackend.deliverPushes()
        Screen.rebindPushBus()
        // activities of earlier tests in this JVM were never destroyed: none of them is in front now
        @Suppress("UNCHECKED_CAST")
        (ActivityManager::class.java.getDeclaredField("activities").apply { isAccessible = true }
            .get(ActivityManager) as MutableList<Any>).clear()
    }

    private fun push(type: Int) {
        assertTrue(PushManager.getInstance().transmit(clientId,
            """{"pushType":$type,"title":"title $type","text":"text $type","tradeAmount":1.5,"unReadNum":0}""".toByteArray()))
        TestBackend.deliverPushes()
        // Delivery runs the service's work; idling then lets the main looper dispatch whatever it
        // posted.
        Screen.idle()
    }

    /**
     * HOST_CODE reads as 0 when the saved intent carries no such extra.
     */
    private fun Notification.opens(): Pair<String, Int> = shadowOf(contentIntent).savedIntent.let {
        it.component!!.className to it.getIntExtra(CenterHostActivity.HOST_CODE, 0)
    }

    @Test
    fun clientIdIsStoredAndTheBackendsReturnPushRaisesTheBillNotification() {
        assertEquals(clientId, KVUtil.getString("kvClientId"))
        TestBackend.login() // sends the stored client id as the device id, as the login screens do
        val rent = RentRepository.getInstance(RentNetwork.getInstance())
        runBlocking { assertNotNull(rent.sendRentRequest(Triple(1, "8008", 2))!!.first) }
        assertEquals("returned", TestBackend.lock("8008", "WZ05"))
        TestBackend.deliverPushes() // 7 (rent) is dropped in the background, 3 (return) notifies
        // single() also asserts that exactly one notification exists, so the rent push raised
        // none.
        val bill = notifications.single()
        assertEquals("channelRent", bill.channelId)
        assertEquals("还车成功", shadowOf(bill).contentTitle)
        assertTrue(shadowOf(bill).contentText.startsWith("本次骑行"))
        assertEquals(CenterHostActivity::class.java.name to CenterHostActivity.BILL_INFO, bill.opens())
    }

    @Test
    fun inTheBackgroundOnlyReturnWithASessionAndMessagePushesNotify() {
        push(3)
        push(2)
        assertTrue(notifications.isEmpty())
        push(45)
        assertEquals(CenterHostActivity::class.java.name to CenterHostActivity.MESSAGEDETAIL, notifications.single().opens())
        assertEquals("text 45", shadowOf(notifications.single()).contentText)
    }

    @Test
    fun eachNotificationOpensItsOwnPush() {
        // The login is needed so that type 3 notifies. Checking last() after each push shows that
        // each notification keeps its own target rather than the most recent one.
        TestBackend.login()
        push(3)
        assertEquals(CenterHostActivity::class.java.name to CenterHostActivity.BILL_INFO, notifications.last().opens())
        push(45)
        assertEquals(CenterHostActivity::class.java.name to CenterHostActivity.MESSAGEDETAIL, notifications.last().opens())
    }

    @Test
    fun inFrontEachPushTypeIsHandledAndUnknownOnesChangeNothing() {
        TestBackend.login()
        val screen = Robolectric.buildActivity(RideScreen::class.java).setup().get()
        push(2); assertEquals("充值成功", ShadowToast.getTextOfLatestToast())
        push(5); assertEquals("退款申请成功", ShadowToast.getTextOfLatestToast())
        push(6); assertEquals("退款申请失败", ShadowToast.getTextOfLatestToast())
        listOf(3, 7, 9, 10, 20, 21, 22).forEach { push(it) }
        assertEquals(listOf(3, 7, 9, 10, 20, 21, 22), screen.ridePushes)
        ShadowToast.reset()
        push(99)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).peekNextStartedActivity())
        assertEquals(7, screen.ridePushes.size)
        assertTrue(notifications.isEmpty())
        // Type 4 comes last because it finishes the screen, starts LoginHostActivity and clears
        // sessionID.
        push(4)
        assertEquals("在其他设备登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginHostActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertEquals("", KVUtil.getString("sessionID"))
    }
}

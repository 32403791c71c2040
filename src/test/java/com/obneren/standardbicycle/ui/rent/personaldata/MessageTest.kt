/*
 * Covers the message centre opened from the map's fy_message button. It checks the list of three
 * messages with unread dots, opening one to see its HTML in a WebView and clear its dot, and a
 * push that posts a notification whose intent opens the same detail. Helpers wait for the
 * RecyclerView to lay out three children and for the WebView to receive HTML. They then read
 * titles, dots and loaded data straight from the view tree and Robolectric shadows.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.igexin.sdk.PushManager
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.support.DKit
import com.obneren.standardbicycle.support.Screen
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageTest {
    /**
     * The titles in the order the list shows them. Every test here expects exactly these three.
     */
    private val titles = listOf("新增停车点", "春节期间运营时间调整", "欢迎使用公共自行车")

    private fun messages(phone: String): CenterHostActivity = DKit.tap(DKit.map(phone), R.id.fy_message)

    private fun list(host: CenterHostActivity): RecyclerView {
        Screen.waitFor("messages") { host.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 3 }
        return host.findViewById(R.id.recycler_view)
    }

    /** Each row's title, and whether its unread dot shows. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        // Reads by position. Each row's first child is a group whose child 0 is the dot and child
        // 1 the title, so any change to the row layout breaks these casts.
        val line = (list.getChildAt(it) as ViewGroup).getChildAt(0) as ViewGroup
        (line.getChildAt(1) as TextView).text.toString() to (line.getChildAt(0).visibility == View.VISIBLE)
    }

    /**
     * Returns the HTML last passed to loadDataWithBaseURL, paired with the header title. The wait
     * checks the type of mLinearLayout's first child before the cast, then waits again until
     * content has been loaded.
     */
    private fun shown(host: CenterHostActivity): Pair<String?, String> {
        val web = Screen.run { waitFor("web view") { host.findViewById<LinearLayout>(R.id.mLinearLayout)?.getChildAt(0) is WebView } }
            .let { host.findViewById<LinearLayout>(R.id.mLinearLayout).getChildAt(0) as WebView }
        Screen.waitFor("message") { shadowOf(web).lastLoadDataWithBaseURL != null }
        return shadowOf(web).lastLoadDataWithBaseURL.data to host.findViewById<TextView>(R.id.mTextView).text.toString()
    }

    @Test
    fun notificationCentreListsMessagesNewestFirstWithUnreadMarks() {
        val host = messages("13500135000")
        val list = list(host)
        // All three messages start unread.
        assertEquals(titles.map { it to true }, rows(list))
        // Load-more and refresh are each idled out. Afterwards the adapter must still hold three
        // items, so neither step duplicates nor empties the list.
        host.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        Screen.idle()
        host.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        Screen.idle()
        assertEquals(3, list(host).adapter!!.itemCount)
    }

    @Test
    fun messageDetailShowsTheHtmlAndMarksItRead() {
        val host = messages("13600136000")
        // Uses a separate number and copies the current dots, so only the opened row's expectation
        // changes.
        val marks = rows(list(host)).map { it.second }.toMutableList()
        assertTrue(marks[1])
        list(host).getChildAt(1).performClick()
        assertEquals("<p>2月10日至2月17日每天7:00至21:00可租还车。</p>" to "春节期间运营时间调整", shown(host))
        host.findViewById<View>(R.id.iv_back).performClick()
        // Only row 1 should lose its dot. The check is repeated on a fresh open from the map, so
        // the read mark must persist beyond the old list.
        marks[1] = false
        assertEquals(marks, rows(list(host)).map { it.second })
        assertEquals(marks, rows(list(messages("13600136000"))).map { it.second })
    }

    @Test
    fun messagePushOpensItsDetail() {
        TestBackend.login("13600136000")
        val app = RuntimeEnvironment.getApplication()
        // Sends a transmit payload with pushType 45 and stringId 1 to this device's client id.
        // deliverPushes then lets a notification be posted, and the last one's content intent
        // opens the detail.
        assertTrue(PushManager.getInstance().transmit(PushManager.getInstance().getClientid(app),
            """{"pushType":45,"title":"欢迎使用公共自行车","text":"扫码即可租车","stringId":"1"}""".toByteArray()))
        TestBackend.deliverPushes()
        val note = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val detail: CenterHostActivity = DKit.open(shadowOf(note.contentIntent).savedIntent)
        assertEquals("<p>扫码即可租车，首小时免费。</p>" to "欢迎使用公共自行车", shown(detail))
        detail.findViewById<View>(R.id.iv_back).performClick()
        // Back finishes the activity here because it was opened straight to the detail.
        assertTrue(detail.isFinishing)
    }
}

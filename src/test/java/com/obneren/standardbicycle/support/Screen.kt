package com.obneren.standardbicycle.support

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Drives screens under Robolectric: the main looper, waits for network answers, what the user sees. */
object Screen {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (calls go to IO threads and back), at most 10 s. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** The text of the latest toast, once one shows [expected] (waits for network answers). */
    fun awaitToast(expected: String): String {
        waitFor("toast $expected") { ShadowToast.getTextOfLatestToast() == expected }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Waits for a toast whose text matches [pattern]. */
    fun awaitToastMatching(pattern: Regex): Boolean {
        waitFor("toast $pattern") { ShadowToast.getTextOfLatestToast()?.matches(pattern) == true }
        return true
    }

    /** The texts of the shown TextViews (buttons included) under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fragment the activity's navigation host shows. */
    fun current(activity: FragmentActivity): Fragment {
        idle()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /**
     * LiveEventBus registers the receiver of its postAcrossProcess broadcasts once per JVM, with the
     * first test's application; this registers it with the current one (as one app run has it), unless
     * it already listens there (pushes would then arrive twice).
     */
    fun rebindPushBus() {
        val core = LiveEventBusCore.get()
        val receiver = core.javaClass.getDeclaredField("receiver").apply { isAccessible = true }.get(core)
        val app = RuntimeEnvironment.getApplication()
        if (shadowOf(app).registeredReceivers.any { it.broadcastReceiver === receiver }) return
        LiveEventBusCore::class.java.getDeclaredField("isRegisterReceiver").apply { isAccessible = true }
            .setBoolean(core, false)
        LiveEventBus.config().setContext(app)
    }
}

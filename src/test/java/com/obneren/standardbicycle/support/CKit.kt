package com.obneren.standardbicycle.support

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** Test helpers: wait for the app's calls to the backend, reach the wallet and report screens, answer PictureSelector. */
object CKit {
    /** Runs the main looper until [cond] holds (the app's requests run on IO threads). */
    fun idleUntil(what: String, timeoutMs: Long = 15_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * The way a user gets there: [phone] logs in, the map screen (RentActivity) opens, [entry] (a drawer
     * item, the service menu) starts CenterHostActivity, which then opens with that intent.
     */
    fun fromMap(phone: String, entry: RentScreen.() -> Unit = {}, action: RentScreen.() -> Unit): CenterHostActivity {
        TestBackend.login(phone)
        val map = RentScreen()
        map.entry()
        map.action()
        map.idle()
        opened += map.controller
        val intent = generateSequence { map.nextStarted() }.first { it.component?.className == CenterHostActivity::class.java.name }
        return Robolectric.buildActivity(CenterHostActivity::class.java, intent).also { opened += it }.setup().get()
    }

    private val opened = ArrayList<ActivityController<*>>()

    /** Closes the screens opened here (their observers of the app-wide buses would answer the next test). */
    fun closeAll() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** The drawer's wallet entry. */
    fun wallet(phone: String) = fromMap(phone) { binding.userCenterLayout.tvWallet.performClick() }

    /** An entry of the map screen's service menu, after a location fix there. */
    fun service(phone: String, item: Int, latitude: Double, longitude: Double) = fromMap(phone, { fix(latitude, longitude) }) {
        binding.mainRentLayout.ibService.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
    }

    fun openCenter(page: Int): CenterHostActivity = Robolectric.buildActivity(
        CenterHostActivity::class.java, CenterHostActivity.getStartIntent(RuntimeEnvironment.getApplication(), page)
    ).also { opened += it }.setup().get()

    /** The screen shown by CenterHostActivity, or the current destination of a NavHostFragment inside it. */
    fun screen(activity: FragmentActivity): Fragment? {
        val top = activity.supportFragmentManager.findFragmentById(R.id.proxy_fragment) ?: return null
        val host = top.childFragmentManager.fragments.firstOrNull { it is NavHostFragment } ?: return top
        return host.childFragmentManager.primaryNavigationFragment
    }

    inline fun <reified T : Fragment> waitScreen(activity: FragmentActivity): T {
        idleUntil(T::class.java.simpleName) { screen(activity) is T && screen(activity)!!.view != null }
        return screen(activity) as T
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Backend.reports() entries holding [text]. */
    fun reports(text: String) = Backend.reports().filter { it.contains(text) }

    private var lastClick = 0L

    /** Clicks after a pause longer than the app's double-click guard (CommonClickListener: 1 s of wall time). */
    fun click(view: View) {
        Thread.sleep(maxOf(0L, lastClick + 1050 - System.currentTimeMillis()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        lastClick = System.currentTimeMillis()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Does PictureSelector's part: answers the screen the app started for a photo with an image file it made. */
    fun answerPhoto(activity: Activity, name: String = "photo") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the photo popup answers 200 ms after its tap
        idleUntil("a PictureSelector screen") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, "$name-${System.nanoTime()}.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { path = file.path; compressPath = file.path; isCompressed = true }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        shadowOf(Looper.getMainLooper()).idle()
    }
}

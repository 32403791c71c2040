package com.obneren.standardbicycle.support

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.data.reqandresp.rent.UserInfo
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.ui.rent.RentActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Test helpers for journeys, personal data, messages and settings reached from the map screen. */
object DKit {
    /** The map screen of a user logged in as [phone], once its login info is stored. */
    fun map(phone: String): RentActivity {
        TestBackend.login(phone)
        KVUtil.removeValueForKey("KV_USER_DATA")
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val rent = Robolectric.buildActivity(RentActivity::class.java).setup().get()
        Screen.waitFor("login info") { KVUtil.getParcelableValue("KV_USER_DATA", UserInfo::class.java) != null }
        return rent
    }

    /** Taps [view] of [from] and opens the activity it starts. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> tap(from: Activity, view: Int): T {
        from.findViewById<View>(view).performClick()
        Screen.idle()
        return open(shadowOf(from).nextStartedActivity)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() as T

    /** Opens the drawer entry [item] of [phone]'s map screen: a CenterHostActivity page. */
    fun <T : Activity> drawer(phone: String, item: Int): T = tap(map(phone), item)

    /** Rents bike B8009 at WZ05 through the app's rent call, as the logged-in user. */
    fun rent() = runBlocking {
        val r = RentNetwork.getInstance().sendRentRequest(Triple(1, "B8009", 2))
        check(r?.first != null) { "rent refused: ${r?.second}" }
    }

    /** Gives [phone] [count] ended rides from and to WZ01/WZ05 (the last one 150 minutes, back at WZ05), once per JVM. */
    private val ridden = mutableSetOf<String>()
    fun rides(phone: String, count: Int) {
        if (!ridden.add(phone)) return
        TestBackend.login(phone)
        repeat(count) {
            rent()
            if (it == count - 1) Backend.advanceClock(150)
            TestBackend.lock("B8009", if (it % 2 == 1 || it == count - 1) "WZ05" else "WZ01")
            if (it == count - 1) Backend.advanceClock(-150)
        }
    }

    fun rows(list: RecyclerView): List<List<String>> =
        (0 until list.childCount).map { Screen.texts(list.getChildAt(it)) }
}

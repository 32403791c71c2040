/*
 * Checks how LbsUtils turns a reverse-geocoding search into the address string it passes to its
 * listener. The helper writes the given places JSON to a temp file and puts that file's path in
 * the amap.places system property. It then asks requireLocationByLatLng for a fixed point and
 * drains the main looper so the callback has run. Only then does it return what the listener
 * captured.
 */
package com.obneren.liblbs

import com.amap.api.maps.model.LatLng
import com.obneren.liblbs.utils.LbsUtils
import com.obneren.liblbs.utils.OnLocationReceivedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LbsUtilsTest {
    /** The address LbsUtils hands on for a point, with the AMap stand-in answering from [places]. */
    private fun addressFrom(places: String): String? {
        val file = File.createTempFile("places", ".json").apply { writeText(places); deleteOnExit() }
        // The property is cleared in the finally block, so a later call or test never reads an old
        // places file.
        System.setProperty("amap.places", file.path)
        try {
            var address: String? = null
            LbsUtils.requireLocationByLatLng(RuntimeEnvironment.getApplication(), LatLng(39.91, 116.46),
                object : OnLocationReceivedListener {
                    override fun onLocationReceived(result: String) { address = result }
                })
            // Idling the main looper runs any posted callback before the captured value is read.
            ShadowLooper.idleMainLooper()
            return address
        } finally {
            System.clearProperty("amap.places")
        }
    }

    @Test
    fun reverseGeocodingDropsTheRegionOfAnyLengthAndAFailedSearchHandsOnNothing() {
        // The district and adcode fields do not appear in the result; only the place's address
        // field is handed on.
        assertEquals("建国路", addressFrom("""[{"name":"国贸","address":"建国路","district":"北京市朝阳区","adcode":"110105","lat":39.91,"lon":116.46}]"""))
        // With an empty result list the listener never sets the address, so the helper returns
        // null.
        assertNull(addressFrom("[]"))
    }
}

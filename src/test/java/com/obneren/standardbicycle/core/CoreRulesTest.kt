/*
 * Pins down rules of the app's utilities. It covers ThreeDES keyed by a phone number, private-key
 * parsing, session storage and logout, and QR code parsing. It also covers separate storage for
 * the two code timers and the location, a sticky LiveDataBusX channel, and a one-shot Event.
 */
package com.obneren.standardbicycle.core

import androidx.lifecycle.Observer
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.base.Event
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.LiveDataBusX
import com.obneren.standardbicycle.utilities.encrypt.ThreeDES
import com.obneren.standardbicycle.utilities.encrypt.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    @Test
    fun threeDesIsKeyedByPhoneAndPrivateKeyParses() {
        val cipher = ThreeDES.encrypt("13800138000", "secret1")
        assertNotEquals("secret1", cipher)
        assertEquals("secret1", ThreeDES.decrypt("13800138000", cipher))
        // Decrypting with a different phone number yields an empty string rather than throwing.
        assertEquals("", ThreeDES.decrypt("13900139000", cipher))

        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair().private
        val text = Base64.getEncoder().encodeToString(key.encoded)
        // The Base64 text of a fresh key's encoded form survives an encrypt and decrypt round trip
        // and parses back to an equal key; text that is not a key gives null.
        assertEquals(key, Util.getPrivKey(ThreeDES.decrypt("1", ThreeDES.encrypt("1", text))))
        assertNull(Util.getPrivKey("not a key"))
    }

    @Test
    fun sessionAndLogout() {
        // With no stored session, both the session and the signature of a body are empty strings.
        assertEquals("", CommonUtils.session)
        assertEquals("", CommonUtils.getSign("{}"))
        KVUtil.putString("sessionID", "abc")
        KVUtil.putString("kvClientId", "cid")
        assertEquals("abc", CommonUtils.getSession())
        // removeUserData clears the session but leaves kvClientId in place.
        CommonUtils.removeUserData()
        assertEquals("", CommonUtils.session)
        assertEquals("cid", KVUtil.getString("kvClientId"))
    }

    @Test
    fun qrCodes() {
        // location=2 is accepted and location=4 is not. The code value is the Triple's second
        // element and the location number its third.
        assertTrue(CommonUtils.isQRLegal("bike://qr?location=2&code=L1001"))
        assertEquals("L1001", CommonUtils.getCodesFromQr("bike://qr?location=2&code=L1001")!!.second)
        assertEquals(3, CommonUtils.getCodesFromQr("bike://qr?location=3&code=T1")!!.third)
        assertFalse(CommonUtils.isQRLegal("bike://qr?location=4&code=L1001"))
        assertNull(CommonUtils.getCodesFromQr("http://example.com"))
    }

    @Test
    fun codeTimersAndLocationAreKeptApart() {
        CommonUtils.saveTime(1000)
        CommonUtils.saveCoid("reg")
        // The back-code timer and id are stored under their own keys, so saving them does not
        // overwrite the values saved just before.
        CommonUtils.saveBackTime(2000)
        CommonUtils.saveBackCoid("back")
        assertEquals(1000, CommonUtils.getTime())
        assertEquals("reg", CommonUtils.getCoid())
        assertEquals(2000, CommonUtils.backTime)
        assertEquals("back", CommonUtils.backCoid)
        CommonUtils.saveLocationData(30.8, 120.4)
        // Saved as 30.8 then 120.4, the pair comes back with 120.4 first, both as strings.
        assertEquals(Pair("120.4", "30.8"), CommonUtils.locationData)
        // The deposit reads -1.0 when nothing has been saved for it.
        assertEquals(-1.0, CommonUtils.deposit, 0.0)
    }

    @Test
    fun stickyBusAndSingleEvent() {
        // The value is set before any observer exists, yet observeForever delivers it at once,
        // unlike the plain LiveDataBus.
        LiveDataBusX.get().with("sticky", String::class.java).value = "set before"
        var seen: String? = null
        LiveDataBusX.get().with("sticky", String::class.java).observeForever(Observer { seen = it })
        assertEquals("set before", seen)

        val event = Event("once")
        // The first read consumes the content; peekContent still returns it afterwards.
        assertEquals("once", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertNotNull(event.peekContent())
    }
}

/*
 * Runs the repositories' network calls against TestBackend, which is started before each test
 * under a plain Application. One test walks SMS login: fetch a code id, see a wrong code rejected,
 * log in with the code the backend last issued, keep the session, then make a call as that user.
 * Another test checks that signed GET and POST calls pass, then fail with a signature error once a
 * different private key is stored. The last test shows that an unknown session gives null and
 * raises the token-expired flag.
 */
package com.obneren.standardbicycle.httprequest

import android.app.Application
import android.os.Looper
import android.util.Base64
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.APPApplication
import com.obneren.standardbicycle.data.repository.RentRepository
import com.obneren.standardbicycle.data.repository.UserCenterRepository
import com.obneren.standardbicycle.data.reqandresp.login.LoginReq
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.support.TestBackend.PHONE
import com.obneren.standardbicycle.support.takeTokenExpired
import java.security.KeyPairGenerator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The app's network layer against the replacement backend: login, key exchange, signing, expiry. */
// APPApplication.onCreate fails on its second run in a JVM (NetWorkMonitorManager.init unregisters a
// receiver the new application never registered), so these run with a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendProtocolTest {
    /**
     * Declared as getters, so the repository is fetched through getInstance on each use rather
     * than once when the test object is built.
     */
    private val rent get() = RentRepository.getInstance(RentNetwork.getInstance())
    private val user get() = UserCenterRepository.getInstance(UserNetWork.getInstance())

    @Before
    fun setUp() = TestBackend.start()

    @Test
    fun smsLoginThenKeyExchangeThenSignedCall() = runBlocking<Unit> {
        val login = TestBackend.repository
        // The response's resData is the code id that both login attempts must quote.
        val codeId = login.getVerifyCode(PHONE, "Login")!!.first!!.resData!!
        val device = TestBackend.deviceId
        // A wrong code comes back as a failure pair carrying the backend's description.
        assertEquals("验证码错误", login.smsLogin(LoginReq(device, 1, PHONE, "0000x", codeId))!!.second)

        val resp = login.smsLogin(LoginReq(device, 1, PHONE, TestBackend.lastSmsCode(PHONE)!!, codeId))!!.first!!.resData!!
        // keepSession must run before getLoginInfo, which only answers with this phone's user once
        // the login response has been kept.
        TestBackend.keepSession(resp, PHONE)
        assertEquals(PHONE, rent.getLoginInfo()!!.first!!.resData!!.userInfo!!.mobileNo)
    }

    @Test
    fun signedCallsAcceptedAndABadSignatureRefused() = runBlocking<Unit> {
        TestBackend.login()
        // The key stored by login is the one the backend checks these signatures against.
        assertNotNull(user.getWalletInfo()!!.first!!.resData) // GET with a sign parameter
        assertNotNull(user.getMyProperty(1)!!.first!!.resData) // POST {"data":…,"sign":…}

        val otherKey = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair().private
        // The new key is a valid RSA key but not the one the backend expects for this session, so
        // both requests come back with 签名验证失败.
        KVUtil.putString("rsaPrivateKey", Base64.encodeToString(otherKey.encoded, Base64.NO_WRAP))
        assertEquals(Pair(null, "签名验证失败"), user.getWalletInfo())
        assertEquals(Pair(null, "签名验证失败"), user.getMyProperty(1))
    }

    @Test
    fun unknownSessionExpiresTheLogin() = runBlocking<Unit> {
        KVUtil.putString("sessionID", "no-such-session")
        // The flag is reset first, so the later true can only come from this call.
        APPApplication.tokenExpired.value = false
        // A session the backend does not know gives null from the repository, like the
        // expired-login case in simpleCall.
        assertNull(rent.getLoginInfo())
        // The flag is only readable after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, takeTokenExpired())
    }
}

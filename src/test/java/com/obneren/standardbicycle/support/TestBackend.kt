package com.obneren.standardbicycle.support

import android.app.Service
import android.os.Looper
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.APPApplication
import com.obneren.standardbicycle.AppConfig
import com.obneren.standardbicycle.data.repository.LoginRepository
import com.obneren.standardbicycle.data.reqandresp.login.LoginLoginReq
import com.obneren.standardbicycle.data.reqandresp.login.LoginResp
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.utilities.encrypt.ThreeDES
import com.obneren.standardbicycle.utilities.encrypt.Util
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * The replacement backend (stubs.backend.Backend) for tests: start() before the app's first network
 * call in the JVM (Retrofit keeps its first base URL), then log a seeded user in through the app's
 * own login code. Seeded: 13800138000 / abc123 (verified, deposit, balance 50, card), 13900139000.
 */
object TestBackend {
    const val PHONE = "13800138000"
    const val PASSWORD = "abc123"

    fun start() {
        Backend.start()
        // APPApplication.onCreate initialises MMKV; tests that run with a plain Application
        // (@Config(application = Application::class)) get it here.
        val app = RuntimeEnvironment.getApplication()
        if (app !is APPApplication) MMKV.initialize(app)
        AppConfig.initNetwork()
    }

    val repository: LoginRepository get() = LoginRepository.getInstance(UserNetWork.getInstance())

    /** The device id the app sends at login: the GeTui client id it stored, else the stand-in's. */
    val deviceId: String
        get() = KVUtil.getString("kvClientId")
            ?: PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication()) ?: ""

    /** Password login with the 3DES password, then the key exchange, as PhoneInputFragment does. */
    fun login(phone: String = PHONE, password: String = PASSWORD): LoginResp = runBlocking {
        start()
        val resp = repository.paswLogin(LoginLoginReq(deviceId, 1, phone, ThreeDES.encrypt(phone, password)))
        keepSession(resp?.first?.resData ?: error("login refused: ${resp?.second}"), phone)
    }

    /** Stores the session and the private key the backend issues for it, as the login fragments do. */
    fun keepSession(resp: LoginResp, phone: String): LoginResp = runBlocking {
        KVUtil.putParcelable("loginResp", resp)
        KVUtil.putString("sessionID", resp.sessionId!!)
        KVUtil.putString("phone", phone)
        val key = repository.getPrivateKey(phone, resp.sessionId!!)?.first?.resData?.rsaPrivateKey
        val plain = ThreeDES.decrypt(phone, key)
        checkNotNull(Util.getPrivKey(plain)) { "no private key for the session" }
        KVUtil.putString("rsaPrivateKey", plain)
        resp
    }

    fun lastSmsCode(phone: String): String? = Backend.lastSmsCode(phone)

    /** The bike's lock closes at a station (null: off any station): ends the ride, charges it, pushes 3. */
    fun lock(bicycleNo: String, docksiteNo: String?): String = Backend.lock(bicycleNo, docksiteNo)

    /**
     * Runs the GeTui intent services PushManager started (pushes, client id) as Android would; other
     * started services are passed over.
     */
    @Suppress("UNCHECKED_CAST")
    fun deliverPushes() {
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val cls = Class.forName(intent.component!!.className)
            if (GTIntentService::class.java.isAssignableFrom(cls)) {
                Robolectric.buildService(cls as Class<Service>, intent).create().startCommand(0, 1)
            }
        }
    }
}

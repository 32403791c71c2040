/*
 * Tests how StandardNetWork.simpleCall maps a response or an exception to a Pair or to null. It
 * checks the request bodies ApiConverterFactory writes, both without and with a stored session and
 * RSA key. It checks that a login through TestBackend leaves no sensitive field in the
 * OkHttpClient logger. It also checks that the response converter throws on an expired-login code.
 * The call helper wraps simpleCall in runBlocking so each outcome can be asserted directly.
 */
package com.obneren.standardbicycle.core

import com.google.gson.JsonParser
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.APPApplication
import com.obneren.standardbicycle.converter.ApiConverterFactory
import com.obneren.standardbicycle.data.BaseResponse
import com.obneren.standardbicycle.data.SessionReq
import com.obneren.standardbicycle.data.reqandresp.login.LoginLoginReq
import com.obneren.standardbicycle.httprequest.StandardNetWork
import com.obneren.standardbicycle.support.TestBackend
import com.obneren.standardbicycle.support.takeTokenExpired
import com.obneren.standardbicycle.utilities.CommonUtils
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.ConnectException
import java.security.KeyPairGenerator
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    private fun call(block: suspend () -> BaseResponse<String>) = runBlocking { StandardNetWork.instance.simpleCall(block) }

    @Test
    fun simpleCallOutcomes() {
        val ok = BaseResponse(1, null, "x")
        // codeId 1 counts as success, and the whole response comes back as the pair's first
        // element.
        assertEquals(ok, call { ok }!!.first)
        // A failure code with a description hands on that description as the second element;
        // without one, a fixed fallback text is used.
        assertEquals(Pair(null, "余额不足"), call { BaseResponse(-3, "余额不足", null) })
        assertEquals(Pair(null, "未知错误"), call { BaseResponse(-3, null, null) })
        // Code -147 is handed on as its number text, not as its description.
        assertEquals(Pair(null, "-147"), call { BaseResponse(-147, "临停中", null) })
        // A connection failure becomes a fixed message instead of propagating.
        assertEquals(Pair(null, "无法连接服务器"), call { throw ConnectException() })

        // An exception with this message gives null instead of a pair. The expiry flag is only
        // readable after the main looper is idled.
        assertNull(call { throw RuntimeException("登录过期") })
        ShadowLooper.idleMainLooper()
        assertEquals(true, takeTokenExpired())
    }

    private fun body(value: Any): String {
        @Suppress("UNCHECKED_CAST")
        val converter = ApiConverterFactory.create().requestBodyConverter(Any::class.java, arrayOf(), arrayOf(), null)
                as retrofit2.Converter<Any, RequestBody>
        return Buffer().also { converter.convert(value)!!.writeTo(it) }.readUtf8()
    }

    @Test
    fun requestBodiesPlainSignedAndFastjson() {
        val login = LoginLoginReq("cid", 1, "13800138000", "pw")
        // With no session or key stored, the body is plain JSON, and deviceType is written as a
        // number.
        assertEquals("""{"deviceId":"cid","deviceType":1,"mobileNo":"13800138000","password":"pw"}""", body(login))

        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        KVUtil.putString("sessionID", "s1")
        KVUtil.putString("rsaPrivateKey", Base64.getEncoder().encodeToString(pair.private.encoded))
        // Once a session and a private key are stored, the login body keeps its unsigned shape,
        // but deviceType is written as the string "1".
        assertEquals("""{"deviceId":"cid","deviceType":"1","mobileNo":"13800138000","password":"pw"}""", body(login))

        // SessionReq is instead wrapped as a data object plus a sign field. The sign is a Base64
        // SHA256withRSA signature over CommonUtils.getLegalJsonStr of the request, and the
        // matching public key must verify it.
        val signed = JsonParser.parseString(body(SessionReq("s1"))).asJsonObject
        assertEquals("s1", signed["data"].asJsonObject["sessionId"].asString)
        val verifier = java.security.Signature.getInstance("SHA256withRSA")
        verifier.initVerify(pair.public)
        verifier.update(CommonUtils.getLegalJsonStr(SessionReq("s1")).toByteArray())
        assertTrue(verifier.verify(Base64.getDecoder().decode(signed["sign"].asString)))
    }

    @Test
    fun requestAndResponseBodiesStayOutOfTheLog() {
        val logged = mutableListOf<String>()
        val log = java.util.logging.Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : java.util.logging.Handler() {
            // The handler collects the message of every record written to the logger named after
            // OkHttpClient.
            override fun publish(record: java.util.logging.LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(handler)
        try {
            TestBackend.login()
        } finally {
            // Removing the handler in finally keeps it from collecting records from later tests.
            log.removeHandler(handler)
        }
        assertTrue(logged.none { "mobileNo" in it || "rsaPrivateKey" in it })
    }

    @Test
    fun responseOfExpiredLoginThrows() {
        val converter = ApiConverterFactory.create()
            .responseBodyConverter(BaseResponse::class.java, arrayOf(), null)!!
        val json = "application/json".toMediaType()
        // A success code parses into a BaseResponse.
        assertEquals(1, (converter.convert("""{"codeId":1,"resData":"a"}""".toResponseBody(json)) as BaseResponse<*>).codeId)
        // codeId -99 makes convert throw, with the same message that simpleCall treats as login
        // expiry above.
        val failure = runCatching { converter.convert("""{"codeId":-99,"codeDes":"x"}""".toResponseBody(json)) }
        assertEquals("登录过期", failure.exceptionOrNull()?.message)
    }
}

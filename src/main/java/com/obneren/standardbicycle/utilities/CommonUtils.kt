package com.obneren.standardbicycle.utilities

import android.util.Base64
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.google.gson.Gson
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean
import com.obneren.standardbicycle.data.reqandresp.user.SearchContents
import com.obneren.standardbicycle.utilities.encrypt.Util
import java.security.Signature

/**
 * The logged-in session and what is stored with it, request signing, the last location, search
 * history, and the bicycle QR codes.
 */
object CommonUtils {
    private const val REGISTER_TIME = "registerTime"
    private const val REGISTER_COID = "registerCoid"
    private const val REGISTER_PHONE = "registerPhone"
    private const val BACK_TIME = "backTime"
    private const val BACK_COID = "backCoid"
    private const val BACK_PHONE = "backPhone"

    /** A bicycle's QR code: which part it is on (1 head, 2 lock, 3 tail) and the part's code. */
    private val QR_PATTERN = Regex("^bike://qr\\?location=([123])&code=(\\w+)$")

    val session: String?
        @JvmName("session") get() = KVUtil.getString(Constant.SESSION_ID_KV)

    fun getSession(): String? = session

    /**
     * SHA256withRSA over the text with the stored private key, in Base64; "" while no key is stored.
     */
    fun getSign(json: String): String {
        val key = Util.getPrivKey(KVUtil.getString(Constant.RSA_KEY_KV)) ?: return ""
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(key)
        signature.update(json.toByteArray())
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    /**
     * The text that is signed: keys sorted, every value that is not a string written as one.
     */
    fun getLegalJsonStr(any: Any): String =
        JSON.toJSONString(any, SerializerFeature.WriteNonStringValueAsString, SerializerFeature.MapSortField)

    fun saveLoginInfo(loginInfo: LoginInfoBean) = KVUtil.putParcelable(Constant.LOGIN_INFO, loginInfo)

    fun getLoginInfo(): LoginInfoBean? = KVUtil.getParcelableValue(Constant.LOGIN_INFO, LoginInfoBean::class.java)

    fun saveLocationData(latitude: Double, longitude: Double) {
        KVUtil.putString(Constant.LATITUDE, latitude.toString())
        KVUtil.putString(Constant.LONGITUDE, longitude.toString())
    }

    /** The last location: longitude first. */
    val locationData: Pair<String, String>
        get() = Pair(KVUtil.getString(Constant.LONGITUDE, "0.0")!!, KVUtil.getString(Constant.LATITUDE, "0.0")!!)

    fun getSearchContent(): SearchContents? =
        KVUtil.getString(Constant.SEARCH_CONTENT)?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, SearchContents::class.java) }

    fun saveSearchContent(contents: SearchContents) = KVUtil.putString(Constant.SEARCH_CONTENT, Gson().toJson(contents))

    fun removeSearchContent() = KVUtil.removeValueForKey(Constant.SEARCH_CONTENT)

    /** The standard deposit; -1.0 while none is known. */
    val deposit: Double
        @JvmName("deposit") get() = KVUtil.getDouble(Constant.DEPOSIT, -1.0)

    fun getDeposit(): Double = deposit

    fun saveDeposit(deposit: Double) = KVUtil.putDouble(Constant.DEPOSIT, deposit)

    // When the last registration code was sent, its verifyCodeId and the phone it went to.
    fun getTime(): Long = KVUtil.getLong(REGISTER_TIME)
    fun saveTime(time: Long) = KVUtil.putLong(REGISTER_TIME, time)
    fun getCoid(): String = KVUtil.getString(REGISTER_COID) ?: ""
    fun saveCoid(coid: String) = KVUtil.putString(REGISTER_COID, coid)
    fun getPhone(): String? = KVUtil.getString(REGISTER_PHONE)
    fun savePhone(phone: String) = KVUtil.putString(REGISTER_PHONE, phone)

    // The same for the last password-reset code.
    val backTime: Long get() = KVUtil.getLong(BACK_TIME)
    fun saveBackTime(time: Long) = KVUtil.putLong(BACK_TIME, time)
    val backCoid: String? get() = KVUtil.getString(BACK_COID)
    fun saveBackCoid(coid: String) = KVUtil.putString(BACK_COID, coid)
    val backPhone: String? get() = KVUtil.getString(BACK_PHONE)
    fun saveBackPhone(phone: String) = KVUtil.putString(BACK_PHONE, phone)

    fun isQRLegal(qr: String): Boolean = QR_PATTERN.matches(qr)

    /** (the QR text, the part's code, the part) of a legal code. */
    fun getCodesFromQr(qr: String): Triple<String, String, Int>? =
        QR_PATTERN.matchEntire(qr)?.let { Triple(qr, it.groupValues[2], it.groupValues[1].toInt()) }

    /**
     * The drawer's second settings entry.
     */
    fun start() {
    }

    /** Logs the user out on this device: the session, its key and the stored user data go. */
    fun removeUserData() = KVUtil.removeValueForKeys(
        arrayOf(Constant.SESSION_ID_KV, Constant.RSA_KEY_KV, Constant.LOGIN_RESP_KV, Constant.LOGIN_INFO, "phone", Constant.DEPOSIT)
    )
}

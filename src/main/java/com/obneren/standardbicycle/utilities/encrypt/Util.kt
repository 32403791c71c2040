package com.obneren.standardbicycle.utilities.encrypt

import android.util.Base64
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec

object Util {

    /**
     * The RSA private key in Base64 PKCS#8 text, or null when the text is not one.
     */
    fun getPrivKey(key: String?): PrivateKey? = try {
        KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)))
    } catch (e: Exception) {
        null
    }
}

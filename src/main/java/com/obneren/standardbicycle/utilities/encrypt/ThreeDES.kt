package com.obneren.standardbicycle.utilities.encrypt

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 3DES keyed from the phone number (the first 24 bytes of its SHA-256), ECB with PKCS5 padding,
 * Base64 text: passwords sent to the backend, and the private key it returns.
 */
object ThreeDES {
    private const val ALGORITHM = "DESede/ECB/PKCS5Padding"

    private fun key(phone: String?) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest((phone ?: "").toByteArray()).copyOf(24), "DESede")

    fun encrypt(key: String?, plain: String): String {
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, key(key))
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    /**
     * Gives "" when the text was not encrypted with this key.
     */
    fun decrypt(key: String?, cipherText: String?): String = try {
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, key(key))
        String(cipher.doFinal(Base64.decode(cipherText ?: "", Base64.NO_WRAP)))
    } catch (e: Exception) {
        ""
    }
}

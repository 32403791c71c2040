// Stand-in for MMKV (com.tencent:mmkv): the real one needs its Android native library, which does not
// load on the JVM. Keeps the same key-value store in SharedPreferences, with only the calls the app makes.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val id: String) {

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV("mmkv.default")
    }

    // Looked up on each call, so a store made before a new initialize follows the new context.
    private val prefs: SharedPreferences
        get() = (context ?: throw IllegalStateException("You should Call MMKV.initialize() first."))
            .getSharedPreferences(id, Context.MODE_PRIVATE)

    private fun edit(block: SharedPreferences.Editor.() -> Unit): MMKV {
        prefs.edit().apply(block).apply()
        return this
    }

    fun putBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }
    fun putInt(key: String, value: Int) = edit { putInt(key, value) }
    fun putLong(key: String, value: Long) = edit { putLong(key, value) }
    fun putFloat(key: String, value: Float) = edit { putFloat(key, value) }
    fun putString(key: String, value: String?) = edit { putString(key, value) }
    fun putStringSet(key: String, value: Set<String>?) = edit { putStringSet(key, value) }
    fun putBytes(key: String, value: ByteArray?) =
        edit { putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) }) }

    fun encode(key: String, value: Double): Boolean {
        edit { putLong(key, java.lang.Double.doubleToRawLongBits(value)) }
        return true
    }

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return false.also { removeValueForKey(key) }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            putBytes(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
        return true
    }

    fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)
    fun getInt(key: String, defValue: Int) = prefs.getInt(key, defValue)
    fun getLong(key: String, defValue: Long) = prefs.getLong(key, defValue)
    fun getFloat(key: String, defValue: Float) = prefs.getFloat(key, defValue)
    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)
    fun getStringSet(key: String, defValues: Set<String>?): Set<String>? = prefs.getStringSet(key, defValues)
    fun getBytes(key: String, defValue: ByteArray): ByteArray =
        prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: defValue

    fun decodeDouble(key: String, defaultValue: Double): Double =
        if (prefs.contains(key)) java.lang.Double.longBitsToDouble(prefs.getLong(key, 0)) else defaultValue

    fun <T : Parcelable?> decodeParcelable(key: String, tClass: Class<T>?): T? = decodeParcelable(key, tClass, null)

    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable?> decodeParcelable(key: String, tClass: Class<T>?, defaultValue: T?): T? {
        val bytes = prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return defaultValue
        val creator = tClass?.getField("CREATOR")?.get(null) as? Parcelable.Creator<T> ?: return defaultValue
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String) {
        edit { remove(key) }
    }

    fun removeValuesForKeys(keys: Array<String>) {
        edit { keys.forEach { remove(it) } }
    }

    fun remove(key: String): MMKV = edit { remove(key) }

    fun allKeys(): Array<String> = prefs.all.keys.toTypedArray()
}

/*
 * Wraps one MMKV instance behind typed put and get functions keyed by string. Each getter comes as
 * a pair: one overload uses a fixed default and the other takes the caller's default. Doubles and
 * Parcelables go through encode/decode, while the other types use the SharedPreferences-style
 * put/get methods. Every function reads or writes the shared kv field.
 */
package com.obneren.libcommon.utils

import android.os.Parcelable

import com.tencent.mmkv.MMKV

object KVUtil {
    /**
     * Evaluated the first time KVUtil is accessed, so MMKV must already be initialized by then;
     * assigning a new instance redirects every function here.
     */
    var kv: MMKV = MMKV.defaultMMKV()

    fun putBool(key: String, bool: Boolean) {
        kv.putBoolean(key, bool)
    }

    fun putInt(key: String, intValue: Int) {
        kv.putInt(key, intValue)
    }

    fun putLong(key: String, longValue: Long) {
        kv.putLong(key, longValue)
    }

    fun putFloat(key: String, floatValue: Float) {
        kv.putFloat(key, floatValue)
    }

    fun putDouble(key: String, doubleValue: Double) {
        // Read back with getDouble, which uses decodeDouble to match encode.
        kv.encode(key, doubleValue)
    }

    fun putString(key: String, string: String) {
        kv.putString(key, string)
    }

    fun putBytes(key: String, array: ByteArray) {
        kv.putBytes(key, array)
    }

    fun putStringSet(key: String, stringSet: Set<String>): Unit {
        kv.putStringSet(key, stringSet)
    }

    fun putParcelable(key: String, parcelValue: Parcelable) {
        kv.encode(key, parcelValue)
    }

    fun removeValueForKey(key: String) {
        kv.removeValueForKey(key)
    }

    /**
     * 删除所有kv
     */
    fun removeAll() {
        // Removes the keys one at a time from the snapshot that allKeys returns.
        val keys = kv.allKeys()
        for (key in keys) {
            kv.remove(key)
        }
    }

    /**
     * 删除多个 kv
     */
    fun removeValueForKeys(stringArray: Array<String>) {
        kv.removeValuesForKeys(stringArray)
    }

    /**
     * 根据key取出对应类型数据
     */
    fun getBool(key: String): Boolean {
        // A missing key reads as true here, while the numeric getters fall back to 0.
        return kv.getBoolean(key, true)
    }

    fun getBool(key: String, defaultValue: Boolean): Boolean {
        return kv.getBoolean(key, defaultValue)
    }

    fun getInt(key: String): Int {
        return kv.getInt(key, 0)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return kv.getInt(key, defaultValue)
    }

    fun getLong(key: String): Long {
        return kv.getLong(key, 0)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return kv.getLong(key, defaultValue)
    }

    fun getFloat(key: String): Float {
        return kv.getFloat(key, 0.0f)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return kv.getFloat(key, defaultValue)
    }

    fun getDouble(key: String): Double {
        return kv.decodeDouble(key, 0.0)
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        return kv.decodeDouble(key, defaultValue)
    }

    fun getBytes(key: String): ByteArray {
        // A missing key returns a new empty array, not null.
        return kv.getBytes(key, ByteArray(0))
    }

    fun getBytes(key: String, defaultValue: ByteArray): ByteArray {
        return kv.getBytes(key, defaultValue)
    }

    fun getString(key: String): String? {
        // A missing key returns "", although the return type still allows null.
        return kv.getString(key, "")
    }

    fun getString(key: String, defaultValue: String): String? {
        return kv.getString(key, defaultValue)
    }

    fun getStringSet(key: String): Set<String?>? {
        // A missing key returns null.
        return kv.getStringSet(key, null)
    }

    fun getStringSet(key: String, defaultValue: Set<String>): Set<String?>? {
        return kv.getStringSet(key, defaultValue)
    }

    fun <T : Parcelable?> getParcelableValue(key: String, clazz: Class<T>?): T? {
        // decodeParcelable needs the class to rebuild the stored object.
        return kv.decodeParcelable(key, clazz)
    }

    fun <T : Parcelable> getParcelableValue(
        key: String,
        clazz: Class<T>,
        defaultValue: T
    ): T? {
        return kv.decodeParcelable(key, clazz, defaultValue)
    }
}

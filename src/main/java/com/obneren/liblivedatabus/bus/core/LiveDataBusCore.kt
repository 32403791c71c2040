/*
 * Keeps one BusLiveData channel per string key, plus a shared default registry that getInstance
 * returns.
 */
package com.obneren.liblivedatabus.bus.core

import androidx.lifecycle.BusLiveData
import kotlin.jvm.JvmStatic

class LiveDataBusCore {

    /**
     * Map集合用来存储LiveData注册通道
     */
    internal val mBusMap: MutableMap<String, BusLiveData<*>> by lazy {
        mutableMapOf()
    }

    /**
     * 获取消息通道
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getChannel(key: String): BusLiveData<T> {
        // A missing key creates the channel and stores it, so later calls with that key get the
        // same object.
        val busLiveData = mBusMap[key]
            ?: return BusLiveData<T>(key).apply {
                mBusMap[key] = this
            }

        return busLiveData as BusLiveData<T>
    }

    companion object {

        private val defaultBus = LiveDataBusCore()

        @JvmStatic
        fun getInstance() = defaultBus
    }

}

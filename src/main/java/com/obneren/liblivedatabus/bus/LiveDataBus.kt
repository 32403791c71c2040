package com.obneren.liblivedatabus.bus

import androidx.lifecycle.BusLiveData
import com.obneren.liblivedatabus.bus.core.LiveDataBusCore

/**
 * Non-sticky event bus: a channel per key.
 */
object LiveDataBus {
    @JvmStatic
    fun <T> get(key: String): BusLiveData<T> = LiveDataBusCore.getInstance().getChannel(key)
}

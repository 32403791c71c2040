package com.obneren.standardbicycle.utilities

import androidx.lifecycle.MutableLiveData

/**
 * Sticky bus: a value set on a key reaches observers that come later too.
 */
class LiveDataBusX private constructor() {

    companion object {
        private val instance = LiveDataBusX()

        fun get() = instance
    }

    private val channels = HashMap<String, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        channels.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>
}

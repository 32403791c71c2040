package com.obneren.liblivedatabus.bus.core

import androidx.lifecycle.BusLiveData
import androidx.lifecycle.Observer

/**
 * Passes on only the values set after the observer was registered, so a new observer does not get
 * the channel's previous value.
 */
internal open class BaseBusObserverWrapper<T>(
    private val observer: Observer<in T>,
    private val liveData: BusLiveData<T>
) : Observer<T> {
    private val startVersion = liveData.version

    override fun onChanged(t: T) {
        if (liveData.version > startVersion) observer.onChanged(t)
    }
}

/*
 * Observer wrapper tied to a LifecycleOwner. Once it is added to the owner's lifecycle, ON_DESTROY
 * detaches the observer from the BusLiveData and then unregisters this wrapper from that
 * lifecycle.
 */
package com.obneren.liblivedatabus.bus.core

import androidx.lifecycle.BusLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

internal class BusLifecycleObserver<T>(
    private val observer: Observer<in T>,
    private val owner: LifecycleOwner,
    private val liveData: BusLiveData<T>
) : BaseBusObserverWrapper<T>(observer, liveData), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        liveData.removeObserver(observer)
        owner.lifecycle.removeObserver(this)
    }

}

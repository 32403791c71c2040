package androidx.lifecycle

import com.obneren.liblivedatabus.bus.core.BusAlwaysActiveObserver
import com.obneren.liblivedatabus.bus.core.BusLifecycleObserver

/**
 * A bus channel. In this package to read LiveData's version, so that observers registered after a
 * value was set do not receive it.
 */
class BusLiveData<T>(val key: String) : MutableLiveData<T>() {
    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    internal val version: Int get() = getVersion()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val wrapper = BusLifecycleObserver(observer, owner, this)
        wrappers[observer] = wrapper
        owner.lifecycle.addObserver(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = BusAlwaysActiveObserver(observer, this)
        wrappers[observer] = wrapper
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        super.removeObserver(wrapper)
    }
}

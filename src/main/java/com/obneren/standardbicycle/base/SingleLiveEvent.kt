package com.obneren.standardbicycle.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Delivers each value set once to each observer: an observer that comes later gets only a value no
 * observer has had yet, and never an old one again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private var version = 0
    private var pending = false
    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    private fun wrap(observer: Observer<in T>): Observer<T> {
        var seen = if (pending) -1 else version
        return Observer<T> { t ->
            if (version > seen) {
                seen = version
                pending = false
                observer.onChanged(t)
            }
        }.also { wrappers[observer] = it }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, wrap(observer))

    override fun observeForever(observer: Observer<in T>) = super.observeForever(wrap(observer))

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        super.removeObserver(wrapper)
    }

    override fun setValue(value: T?) {
        version++
        pending = true
        super.setValue(value)
    }
}

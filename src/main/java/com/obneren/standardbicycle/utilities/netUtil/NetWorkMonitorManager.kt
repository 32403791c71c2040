/*
 * Reports connectivity changes to any registered object by reflection. init registers a receiver
 * for the connectivity broadcast on the application. Each broadcast computes a NetWorkState: NONE,
 * WIFI, or GPRS for any other connected type. It then calls every observer's public
 * onNetWorkStateChange(NetWorkState) method. Observers share no interface, and one without a
 * matching method is silently skipped. Nothing is delivered until init has run.
 */
package com.obneren.standardbicycle.utilities.netUtil

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Tells registered objects of connectivity changes: each gets a call of its
 * onNetWorkStateChange(NetWorkState) method.
 */
class NetWorkMonitorManager private constructor() {

    companion object {
        private val instance = NetWorkMonitorManager()

        @JvmStatic
        fun getInstance() = instance
    }

    private val observers = mutableListOf<Any>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = getNetWorkState(context)
            // Iterates over a copy, so an observer may register or unregister during its callback
            // without breaking the loop.
            observers.toList().forEach { observer ->
                observer.javaClass.methods.firstOrNull {
                    it.name == "onNetWorkStateChange" && it.parameterTypes.contentEquals(arrayOf(NetWorkState::class.java))
                }?.invoke(observer, state)
            }
        }
    }

    fun init(application: Application) {
        @Suppress("DEPRECATION")
        application.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun register(observer: Any) {
        // Duplicates are ignored, so one object is called once per change.
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unregister(observer: Any) {
        observers.remove(observer)
    }

    @Suppress("DEPRECATION")
    private fun getNetWorkState(context: Context): NetWorkState {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return when {
            info == null || !info.isConnected -> NetWorkState.NONE
            info.type == ConnectivityManager.TYPE_WIFI -> NetWorkState.WIFI
            else -> NetWorkState.GPRS
        }
    }
}

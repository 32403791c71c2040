/*
 * Checks three things about a LiveDataBus channel fetched by key. A value set before an observer
 * attaches is not replayed to it. Nothing is delivered after removeObserver. Asking again for the
 * same key returns an equal channel.
 */
package com.obneren.liblivedatabus

import androidx.lifecycle.Observer
import com.obneren.liblivedatabus.bus.LiveDataBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveDataBusTest {

    @Test
    fun newObserverGetsOnlyLaterValues() {
        val channel = LiveDataBus.get<String>("bus-test")
        channel.value = "old"
        val seen = mutableListOf<String>()
        val observer = Observer<String> { seen.add(it) }
        channel.observeForever(observer)
        channel.value = "new"
        channel.removeObserver(observer)
        channel.value = "after"
        assertEquals(listOf("new"), seen)
        assertEquals(channel, LiveDataBus.get<String>("bus-test"))
    }
}

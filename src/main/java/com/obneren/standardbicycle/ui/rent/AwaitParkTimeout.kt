/*
 * Suspends the calling coroutine for 25 seconds without blocking its thread.
 */
package com.obneren.standardbicycle.ui.rent

import kotlinx.coroutines.delay

internal suspend fun awaitParkTimeout() {
	delay(25_000L)
}

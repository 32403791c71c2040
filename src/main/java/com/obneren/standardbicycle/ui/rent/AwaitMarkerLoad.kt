/*
 * Suspends the calling coroutine for two seconds, then returns.
 */
package com.obneren.standardbicycle.ui.rent

import kotlinx.coroutines.delay

private suspend fun awaitMarkerLoad() {
	delay(2_000L)
}

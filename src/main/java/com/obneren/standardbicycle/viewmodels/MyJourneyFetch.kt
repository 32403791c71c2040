/*
 * Queries journeys with the page request fixed at construction, on the caller's dispatcher.
 */
package com.obneren.standardbicycle.viewmodels

import com.obneren.standardbicycle.data.BasePageReq

class MyJourneyFetch(
    private val model: UserCenterViewModel,
    private val pageReq: BasePageReq
) {
    suspend fun fetch() = model.repository.getMyJourney(pageReq)
}

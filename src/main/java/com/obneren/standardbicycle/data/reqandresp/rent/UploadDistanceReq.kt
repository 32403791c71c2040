/*
 * Plain holder of a distance, a rent id and a session id.
 */
package com.obneren.standardbicycle.data.reqandresp.rent

class UploadDistanceReq(
        val distance: Int,
        val rentId: Int,
        val sessionId: String
)

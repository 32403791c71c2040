/*
 * Mutable request carrying a location code, QR code text and session id.
 */
package com.obneren.standardbicycle.data

class ScanBicycleReq(
    var location: Int,
    var qrCode: String,
    var sessionId: String,
)

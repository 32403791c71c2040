/*
 * Bundles a bicycle's head, tail and body numbers, lock QR number and status.
 */
package com.obneren.standardbicycle.data

class ScanBicycleBen(
    val bicycleHeadNo: String,
    val bicycleNo: String,
    val bicycleTailNo: String,
    val lockQrNo: String,
    val status: Int
)

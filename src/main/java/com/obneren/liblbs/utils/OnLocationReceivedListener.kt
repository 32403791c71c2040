/*
 * Single-method callback that receives a location as an address string.
 */
package com.obneren.liblbs.utils

interface OnLocationReceivedListener {

    fun onLocationReceived(address: String)

}

/*
 * Connectivity kinds: WIFI, GPRS for any other connected network, and NONE.
 */
package com.obneren.standardbicycle.utilities.netUtil

enum class NetWorkState {
    WIFI, GPRS, NONE
}

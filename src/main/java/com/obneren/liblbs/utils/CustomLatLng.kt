/*
 * Immutable point given latitude first, unlike LngLat's longitude-first order.
 */
package com.obneren.liblbs.utils

class CustomLatLng(val latitude: Double, val longitude: Double)

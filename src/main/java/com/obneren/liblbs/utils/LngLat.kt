package com.obneren.liblbs.utils

/**
 * A point given longitude first.
 */
class LngLat(val longitude: Double, val latitude: Double)

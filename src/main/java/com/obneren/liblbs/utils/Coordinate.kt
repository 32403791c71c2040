/*
 * Converts a GCJ-02 point to BD-09 by perturbing its polar radius and angle with small sine and
 * cosine terms, then adding fixed offsets.
 */
package com.obneren.liblbs.utils

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object Coordinate {
    private const val X_PI = Math.PI * 3000.0 / 180.0

    /**
     * GCJ-02 (AMap) to BD-09 (Baidu).
     */
    fun bd_encrypt(gcj: LngLat): LngLat {
        val x = gcj.longitude
        val y = gcj.latitude
        val z = sqrt(x * x + y * y) + 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) + 0.000003 * cos(x * X_PI)
        return LngLat(z * cos(theta) + 0.0065, z * sin(theta) + 0.006)
    }
}

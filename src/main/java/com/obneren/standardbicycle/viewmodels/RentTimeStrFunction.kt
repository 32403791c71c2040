/*
 * Formats a nullable minute count as text: 15 becomes "15分钟", and null stays null.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.arch.core.util.Function

object RentTimeStrFunction : Function<Int?, String?> {
    override fun apply(input: Int?): String? {
        return input?.let {
            "${it}分钟"
        }
    }
}

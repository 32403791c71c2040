/*
 * Produces the input length over a fixed 60, such as "12/60", with null counted as zero.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.arch.core.util.Function

object SuggestionIndicator2 : Function<String?, String> {
    override fun apply(input: String?): String {
        return if (input != null) {
            val length = input.length
            "${length}/60"
        } else {
            "0/60"
        }
    }
}

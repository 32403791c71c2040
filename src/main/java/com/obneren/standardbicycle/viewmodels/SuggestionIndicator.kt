/*
 * Formats a character counter for text input against a limit of 60, e.g. "hello" gives "5/60" and
 * null gives "0/60".
 */
package com.obneren.standardbicycle.viewmodels

import androidx.arch.core.util.Function

object SuggestionIndicator : Function<String?, String> {
    override fun apply(input: String?): String {
        return if (input != null) {
            val length = input.length
            "${length}/60"
        } else {
            "0/60"
        }
    }
}

package com.obneren.standardbicycle.viewmodels

import androidx.arch.core.util.Function

// Formats the typed character count of a suggestion as "count/60".
object SuggestionIndicatorFormatter : Function<String?, String> {
    override fun apply(input: String?): String {
        // A null input gives "0/60"; "hello" gives "5/60", counting UTF-16 chars.
        return input?.length?.run {
            "$this/60"
        } ?: "0/60"
    }
}

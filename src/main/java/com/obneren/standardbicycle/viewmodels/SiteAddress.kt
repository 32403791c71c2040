/*
 * Maps a site to its address for view bindings: a null site gives null, and a missing address
 * gives an empty string.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.arch.core.util.Function

import com.obneren.standardbicycle.data.reqandresp.rent.SiteBean

object  SiteAddress : Function<SiteBean?, String?> {
    override fun apply(input: SiteBean?): String? {
        return input?.run {
            address ?: ""
        }
    }
}

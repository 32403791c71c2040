/*
 * Builds a site label from name and number, e.g. name "A" and number "12" give "A(12)"; either one
 * alone is shown by itself, and neither gives an empty string.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.arch.core.util.Function

import com.obneren.standardbicycle.data.reqandresp.rent.SiteBean

object SiteName : Function<SiteBean?, String> {
    override fun apply(input: SiteBean?): String {
        val name = input?.docksiteName
        val siteNo = input?.docksiteNo
        return when {
            name != null && siteNo != null -> "$name($siteNo)"
            name != null -> "$name"
            siteNo != null -> "$siteNo"
            else -> ""
        }
    }
}

package com.obneren.standardbicycle.data.reqandresp.login

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize serializes only these constructor properties, and each may be null.
 */
@Parcelize
data class LoginResp(
    val accountId: String?,
    val name: String?,
    val sessionId: String?
) : Parcelable

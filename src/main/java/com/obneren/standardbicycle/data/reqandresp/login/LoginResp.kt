/*
 * Turns the login result's account id, name and session id into a Parcel so it can pass between
 * Android components, and rebuilds it from one.
 */
package com.obneren.standardbicycle.data.reqandresp.login

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels only these constructor properties, and each may be null.
 */
data class LoginResp(
    val accountId: String?,
    val name: String?,
    val sessionId: String?
) : Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them, so changing either order
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(name)
        parcel.writeString(sessionId)
    }

    override fun describeContents() = 0

    /**
     * Android finds this companion through the name CREATOR when it rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<LoginResp> {
        override fun createFromParcel(parcel: Parcel) = LoginResp(parcel)
        override fun newArray(size: Int) = arrayOfNulls<LoginResp>(size)
    }
}

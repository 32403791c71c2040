/*
 * Holds the rental and user state returned at login in a Parcelable form, so Android can pass it
 * between components. The secondary constructor rebuilds an instance by reading the fields in
 * exactly the order writeToParcel writes them. CREATOR hands that constructor to the framework.
 */
package com.obneren.standardbicycle.data.reqandresp.rent

import android.os.Parcel
import android.os.Parcelable

data class LoginInfoBean(
    val bicycleRent: BicycleRent?,
    val bicycleStauts: String?,
    val isRentBicycle: Int?,
    val maxCharge: Int?,
    val shortRentTime: String?,
    val timeCharge: Int?,
    val userInfo: UserInfo?,
    val minBalance: Double,
    val unlockStatus: Int,
    val rentStatus: Int

) : Parcelable {
    /**
     * Reads must match the write order field for field. Nullable Ints go through readValue, so a
     * written null comes back as null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(BicycleRent::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readParcelable(UserInfo::class.java.classLoader),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bicycleRent, flags)
        parcel.writeString(bicycleStauts)
        parcel.writeValue(isRentBicycle)
        parcel.writeValue(maxCharge)
        parcel.writeString(shortRentTime)
        parcel.writeValue(timeCharge)
        parcel.writeParcelable(userInfo, flags)
        // The last three fields are non-null primitives, so they are written raw with no null
        // marker.
        parcel.writeDouble(minBalance)
        parcel.writeInt(unlockStatus)
        parcel.writeInt(rentStatus)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginInfoBean> {
        override fun createFromParcel(parcel: Parcel) = LoginInfoBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<LoginInfoBean>(size)
    }
}

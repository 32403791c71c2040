/*
 * Holds a user's account details and passes them between Android components through a Parcel. The
 * only nullable number is sex, which gets a presence flag. The strings rely on writeString
 * accepting null, and the non-null doubles and isFree are written without flags.
 */
package com.obneren.standardbicycle.data.reqandresp.rent

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
        val accountId: String?,
        val headImage: String?,
        val isCert: String?,
        val loginAccount: String?,
        val mobileNo: String?,
        val name: String?,
        val sex: Int?,
        val balance: Double,
        val foregift: Double,
        val isFree: Int
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(headImage)
        parcel.writeString(isCert)
        parcel.writeString(loginAccount)
        parcel.writeString(mobileNo)
        parcel.writeString(name)
        // sex = 2 writes 1 then 2, while null writes just 0. That lets createFromParcel return
        // null without reading a value.
        if (sex != null) {
            parcel.writeInt(1)
            parcel.writeInt(sex)
        } else {
            parcel.writeInt(0)
        }
        // balance, foregift and isFree come after the sex flag. If that flag is skipped, every one
        // of them is read from the wrong position.
        parcel.writeDouble(balance)
        parcel.writeDouble(foregift)
        parcel.writeInt(isFree)
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * The reads follow writeToParcel exactly: six strings, the flagged sex, two doubles, then
         * isFree.
         */
        override fun createFromParcel(parcel: Parcel) =
                UserInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readInt()
                )

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}

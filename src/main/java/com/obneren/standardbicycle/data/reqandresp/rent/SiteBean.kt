/*
 * Holds one docking site's details and lets Android pass it between components by flattening it
 * into a Parcel and rebuilding it. writeToParcel and createFromParcel must handle the fields in
 * the same order. Strings go straight through writeString, which accepts null. Each nullable
 * number is written as an int flag followed by the value only when the flag is 1.
 */
package com.obneren.standardbicycle.data.reqandresp.rent

import android.os.Parcel
import android.os.Parcelable

data class SiteBean(
        val actualPileNum: Int?,
        val address: String?,
        val bikeTotalNum: Int,
        val docksiteName: String?,
        val docksiteNo: String?,
        val freePileNum: Int?,
        val id: Long?,
        val latitude: Double?,
        val longitude: Double?,
        val status: Int?,
        val vitualPileNum: Int?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, actualPileNum = 4 writes 1 then 4, while null writes only 0. The reader
        // then skips the value read, so the two sides stay aligned.
        if (actualPileNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(actualPileNum)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(address)
        // bikeTotalNum cannot be null, so it is written bare, without a flag.
        parcel.writeInt(bikeTotalNum)
        parcel.writeString(docksiteName)
        parcel.writeString(docksiteNo)
        if (freePileNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(freePileNum)
        } else {
            parcel.writeInt(0)
        }
        // id is written with writeLong after its flag, so the reader must match it with readLong.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        } else {
            parcel.writeInt(0)
        }
        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        if (vitualPileNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(vitualPileNum)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SiteBean> {
        /**
         * Kotlin evaluates the constructor arguments left to right, so each read consumes the
         * parcel in write order. Moving a field on one side only shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel) =
                SiteBean(
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                )

        override fun newArray(size: Int): Array<SiteBean?> {
            return arrayOfNulls(size)
        }
    }

}

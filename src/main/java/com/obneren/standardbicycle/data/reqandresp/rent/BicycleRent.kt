/*
 * Holds bicycleNo, createdAt, docksite coordinates, name and number, id and lockQrNo, and makes
 * them Parcelable so Android components can pass them along. writeToParcel writes the fields in
 * declaration order. The Parcel constructor, which CREATOR calls, reads them back in that same
 * order.
 */
package com.obneren.standardbicycle.data.reqandresp.rent

import android.os.Parcel
import android.os.Parcelable

data class BicycleRent(
    val bicycleNo: String?,
    val createdAt: Long?,
    val docksiteLatitude: Double?,
    val docksiteLongitude: Double?,
    val docksiteName: String?,
    val docksiteNo: String?,
    val id: Long?,
    val lockQrNo: String?
):Parcelable{
    /**
     * Mirrors writeToParcel step by step: strings are read directly, while createdAt, both
     * coordinates and id each begin with an int presence flag. For example, with createdAt=null
     * and id=7, the writer puts 0 after bicycleNo and puts 1 then 7 after docksiteNo, and this
     * constructor rebuilds null and 7.
     */
    constructor(parcel:Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readDouble()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readDouble()
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else {
            null
        },
        parcel.readString()
    )

    /**
     * Any field added to the class must be written here and read in the constructor at the same
     * position. Otherwise later reads pick up the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bicycleNo)
        if (createdAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        } else {
            parcel.writeInt(0)
        }
        if (docksiteLatitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(docksiteLatitude)
        } else {
            parcel.writeInt(0)
        }
        if (docksiteLongitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(docksiteLongitude)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(docksiteName)
        parcel.writeString(docksiteNo)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lockQrNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BicycleRent> {
        override fun createFromParcel(parcel: Parcel): BicycleRent {
            return BicycleRent(parcel)
        }

        override fun newArray(size: Int): Array<BicycleRent?> {
            return arrayOfNulls(size)
        }
    }
}

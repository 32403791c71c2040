/*
 * Holds optional balance, pushType, stringId, term, text, title and tradeAmount values plus a
 * required unReadNum, so Android can pass them through a Parcel. writeToParcel writes the fields
 * in a fixed order. The Parcel constructor, which CREATOR calls, reads them back in that same
 * order, so the two must change together.
 */
package com.obneren.standardbicycle.data.reqandresp.push

import android.os.Parcel
import android.os.Parcelable

data class ReceivePushBean(
    val balance: Double?,
    val pushType: Int?,
    val stringId: String?,
    val term: Int?,
    val text: String?,
    val title: String?,
    val tradeAmount: Double?,
    val unReadNum: Int
) :Parcelable{
    /**
     * Each nullable number is preceded by an int flag: nonzero means a value follows, and zero
     * means null with nothing after it. For example, a null balance is read as flag 0, so the next
     * readInt is the pushType flag. Reordering or dropping a read here misaligns every field after
     * it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            parcel.readDouble()
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readDouble()
        } else {
            null
        },
        parcel.readInt()
    )


    /**
     * A missing number writes only flag 0, and the constructor's flag check relies on this.
     * Strings go through writeString, which encodes null itself. The non-null unReadNum is written
     * with no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (balance != null) {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        } else {
            parcel.writeInt(0)
        }
        if (pushType != null) {
            parcel.writeInt(1)
            parcel.writeInt(pushType)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(stringId)
        if (term != null) {
            parcel.writeInt(1)
            parcel.writeInt(term)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(text)
        parcel.writeString(title)
        if (tradeAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(tradeAmount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(unReadNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceivePushBean> {
        override fun createFromParcel(parcel: Parcel): ReceivePushBean {
            return ReceivePushBean(parcel)
        }

        override fun newArray(size: Int): Array<ReceivePushBean?> {
            return arrayOfNulls(size)
        }
    }
}

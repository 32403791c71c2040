// Stand-in for AMap search's LatLonPoint and AMapException (com.amap.api:search): a point, and the
// result code of a successful query.
package com.amap.api.services.core

import android.os.Parcel
import android.os.Parcelable

data class LatLonPoint(val latitude: Double, val longitude: Double) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatLonPoint> {
            override fun createFromParcel(source: Parcel) = LatLonPoint(source.readDouble(), source.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<LatLonPoint>(size)
        }
    }
}

object AMapException {
    const val CODE_AMAP_SUCCESS = 1000
}

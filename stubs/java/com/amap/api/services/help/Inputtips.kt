// Stand-in for AMap search's input tips (com.amap.api:search: Inputtips, InputtipsQuery, Tip), which
// ask AMap's servers: the tips are the places of the stand-in's place list (stubs/places.json) whose
// name or address holds the keyword, delivered on the main looper.
package com.amap.api.services.help

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PlaceList

data class Tip(
    val name: String?,
    val address: String?,
    val district: String?,
    val adcode: String?,
    val point: LatLonPoint?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(district)
        dest.writeString(adcode)
        dest.writeParcelable(point, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tip> {
            override fun createFromParcel(source: Parcel) = Tip(source.readString(), source.readString(),
                source.readString(), source.readString(), source.readParcelable(LatLonPoint::class.java.classLoader))
            override fun newArray(size: Int) = arrayOfNulls<Tip>(size)
        }
    }
}

/** [city] narrows the tips to that city or district when it is not empty. */
class InputtipsQuery(val keyword: String, val city: String?)

class Inputtips(context: Context, private val query: InputtipsQuery) {
    interface InputtipsListener {
        fun onGetInputtips(tips: MutableList<Tip>?, rcode: Int)
    }

    private var listener: InputtipsListener? = null

    fun setInputtipsListener(listener: InputtipsListener?) {
        this.listener = listener
    }

    fun requestInputtipsAsyn() {
        val keyword = query.keyword.trim()
        val tips = PlaceList.places().filter { tip ->
            keyword.isNotEmpty() && (tip.name.orEmpty().contains(keyword) || tip.address.orEmpty().contains(keyword)) &&
                (query.city.isNullOrEmpty() || tip.district.orEmpty().contains(query.city))
        }.toMutableList()
        Handler(Looper.getMainLooper()).post { listener?.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS) }
    }
}

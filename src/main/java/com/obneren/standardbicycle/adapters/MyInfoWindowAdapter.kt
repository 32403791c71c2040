/*
 * Builds the content of AMap marker info windows. getInfoWindow returns null, so the map asks
 * getInfoContents, which chooses between two layouts. A marker whose object is the Int 1 gets a
 * search view, and a tap on it reports null through callbacks. Any other marker gets a route view
 * filled from its title, and its navigate button reports that marker.
 */
package com.obneren.standardbicycle.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.obneren.standardbicycle.R

class MyInfoWindowAdapter(val context: Context, private val callbacks: (Marker?)->Unit): AMap.InfoWindowAdapter {

    override fun getInfoWindow(p0: Marker?): View? {
        return null
    }

    override fun getInfoContents(marker: Marker?): View? {
        return createInfoWindowView(marker)
    }

    private fun createInfoWindowView(marker: Marker?): View? {
        var view: View ?= null
        // Only an Int object equal to 1 picks the search layout; a null marker, a null object or
        // any other value falls through to the route layout.
        if (marker?.`object` != null && marker.`object` is Int && marker.`object` == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.info_search, null, false)

            view.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    // Null tells the callback that the search view was tapped, not a marker's
                    // navigate button.
                    callbacks(null)
                }

            })

        }else {
            view = LayoutInflater.from(context).inflate(R.layout.marker_info, null, false)

            val tvNavigate = view.findViewById<TextView>(R.id.tv_navigate)
            val tvDistance = view.findViewById<TextView>(R.id.tv_distance)
            val tvTime = view.findViewById<TextView>(R.id.tv_time)

            // Title holds "type,distance,time"
            val strs = (marker?.title as String).split(",")
            // A null marker or title fails the String cast. A title that does not split into
            // exactly three parts leaves distance and time at the layout's text.
            if (strs.size == 3) {
                // Each part must be numeric, or toInt or toFloat throws.
                val cycleType = strs[0].toInt()
                val distance = strs[1].toFloat()
                val time = strs[2].toFloat()

                // Above 1000 the distance is shown in kilometres to one decimal, so 2345 gives
                // "2.3km". Otherwise it is truncated to metres, so 999.7 gives "999m".
                tvDistance.text = if (distance > 1000) String.format(
                    "%.1f",
                    distance / 1000
                ) + "km" else distance.toInt().toString() + "m"

                // Type 2 selects one prefix and every other type selects the other.
                val cycleTypeStr = if (cycleType == 2) "步行" else "骑行"

                // Above 60 the time is shown in truncated minutes, so 150 gives 2 minutes; 60 or
                // less is shown in whole seconds.
                tvTime.text = if (time > 60) cycleTypeStr + (time / 60).toInt() + "分钟" else cycleTypeStr + time.toInt() + "秒"

            }

            tvNavigate.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    callbacks(marker)
                }
            })
        }
        return view
    }

}

/*
 * Shows a popup for choosing a navigation app and reports the choice through callback. Callers set
 * startLatLng, endLatLng and inRiding before a tap, because each click reads those fields at that
 * moment and passes them along with a fixed provider label string. Cancel only dismisses the
 * popup.
 */
package com.obneren.standardbicycle.views.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.dismissWith
import razerdp.basepopup.BasePopupWindow

class NavigatePopupView(context: Context,
                        val callback: (String, LatLng?, LatLng?, Boolean) -> Unit) : BasePopupWindow(context) {
    /**
     * Both coordinates may stay null; they are forwarded unchanged, so the callback has to handle
     * null.
     */
    var startLatLng: LatLng? = null
    var endLatLng: LatLng? = null
    var inRiding = false
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_navigate_select)
    }

    override fun onViewCreated(contentView: View?) {
        super.onViewCreated(contentView)
        val amap = contentView?.findViewById<TextView>(R.id.tv_amap)
        val baidu = contentView?.findViewById<TextView>(R.id.tv_baidu)
        val cancel = contentView?.findViewById<TextView>(R.id.tv_cancel)
        amap?.setOnClickListener { dismissWith { callback.invoke("高德", startLatLng, endLatLng, inRiding) } }
        baidu?.setOnClickListener { dismissWith { callback.invoke("百度", startLatLng, endLatLng, inRiding) } }
        cancel?.setOnClickListener { dismiss() }
    }

}

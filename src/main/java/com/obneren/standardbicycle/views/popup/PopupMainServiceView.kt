/*
 * Shows a service menu popup and passes FAULT_REPORT, AGAINST_RULE or CUSTOMER_SERVICE to
 * callback, depending on which row is tapped; each call is handed to dismissWith. These codes
 * start at 1, not 0 like the codes of the other popups, so callers should compare against the
 * constants rather than raw numbers.
 */
package com.obneren.standardbicycle.views.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.dismissWith
import razerdp.basepopup.BasePopupWindow

class PopupMainServiceView(context: Context,
                           val callback:(Int) -> Unit) : BasePopupWindow(context) {
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_main_service)
    }

    override fun onViewCreated(contentView: View?) {
        // The lookups use safe calls, so a null content view leaves every row without a listener.
        val fault = contentView?.findViewById<TextView>(R.id.tv_fault_report)
        val against = contentView?.findViewById<TextView>(R.id.tv_against_rule_report)
        val service = contentView?.findViewById<TextView>(R.id.tv_customer_service)
        fault?.setOnClickListener {
            dismissWith { callback.invoke(FAULT_REPORT)}
        }
        against?.setOnClickListener {
            dismissWith { callback.invoke(AGAINST_RULE) }
        }
        service?.setOnClickListener {
            dismissWith { callback.invoke(CUSTOMER_SERVICE) }
        }
    }

    companion object{
        const val FAULT_REPORT = 1
        const val AGAINST_RULE = 2
        const val CUSTOMER_SERVICE = 3
    }
}

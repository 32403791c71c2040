/*
 * A popup with two buttons that reports the user's answer to the callback as HAS_FAULT or
 * NO_FAULT. The popup does not dismiss itself when a button is clicked, so the caller must do
 * that.
 */
package com.obneren.standardbicycle.views.popup

import android.content.Context
import android.view.View
import android.widget.Button
import com.obneren.standardbicycle.R
import razerdp.basepopup.BasePopupWindow

class AskForReasonPopupView(context: Context?, val callback: (hasFault: Int) -> Unit) :
    BasePopupWindow(context) {

    /**
     * These are the only values this class passes to the callback.
     */
    companion object {
        const val NO_FAULT = 0
        const val HAS_FAULT = 1
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_ask_for_reason)
    }

    override fun onViewCreated(contentView: View?) {
        // If a button id is missing from the layout, that button simply gets no listener.
        val btHasFault = contentView?.findViewById<Button>(R.id.bt_has_fault)
        val btNoFault = contentView?.findViewById<Button>(R.id.bt_no_fault)

        btHasFault?.setOnClickListener { callback(HAS_FAULT) }
        btNoFault?.setOnClickListener { callback(NO_FAULT) }
    }
}

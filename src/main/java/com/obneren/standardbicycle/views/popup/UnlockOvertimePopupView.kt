/*
 * Shows a popup built from popup_unlock_overtime and runs the caller's callback each time its
 * bt_scan button is tapped.
 */
package com.obneren.standardbicycle.views.popup

import android.content.Context
import android.view.View
import android.widget.Button

import com.obneren.standardbicycle.R

import razerdp.basepopup.BasePopupWindow

public class UnlockOvertimePopupView(context: Context, val callback: () -> Unit) :
    BasePopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_unlock_overtime)
    }

    override fun onViewCreated(contentView: View?) {
        // If the content view or bt_scan is absent, no listener is attached.
        contentView?.findViewById<Button>(R.id.bt_scan)?.setOnClickListener {
            callback()
        }
    }
}

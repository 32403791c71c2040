/*
 * Builds a two-button popup whose title, tips and button labels come from the constructor and are
 * applied once the content view is created. A left tap reports BUTTON_LEFT (0) and a right tap
 * reports BUTTON_RIGHT (1) to callback.
 */
package com.obneren.standardbicycle.views.popup

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.obneren.standardbicycle.R
import razerdp.basepopup.BasePopupWindow

class RentBasePopupView(context: Context,
                        private val title: String,
                        private val tips: String,
                        private val leftText: String,
                        private val rightText: String,
                        val callback: (Int) -> Unit) : BasePopupWindow(context) {
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_ask_for_reason)
    }

    override fun onViewCreated(contentView: View?) {
        val titleView = contentView?.findViewById<TextView>(R.id.tv_title)
        val tipsView = contentView?.findViewById<TextView>(R.id.tv_tips)
        val leftView = contentView?.findViewById<Button>(R.id.bt_left)
        val rightView = contentView?.findViewById<Button>(R.id.bt_right)
        titleView?.text = title
        tipsView?.text = tips
        leftView?.text = leftText
        // Neither button listener dismisses the popup, so the callback must dismiss it when that
        // is wanted.
        leftView?.setOnClickListener { callback.invoke(BUTTON_LEFT) }
        rightView?.text = rightText
        rightView?.setOnClickListener { callback.invoke(BUTTON_RIGHT) }
    }

    companion object{
        const val BUTTON_LEFT = 0
        const val BUTTON_RIGHT = 1
    }
}

/*
 * A popup built on BasePopupWindow that inflates popup_perfect and exposes its tv1 and tv2 text
 * views as titleText and contentText. Tapping the ok view runs callback first and then dismisses
 * the popup.
 */
package com.obneren.standardbicycle.ui.rent.wallet.refund

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.obneren.standardbicycle.R
import razerdp.basepopup.BasePopupWindow

class PerfectPopupView(private val isBoolean: Boolean, context: Context?, private val callback: () -> Unit): BasePopupWindow(context){

    override fun onCreateContentView(): View {

        return createPopupById(R.layout.popup_perfect)
    }
    var titleText:TextView?=null
    var contentText: TextView?=null
    init { contentView } // creates the views now, so callers can set titleText/contentText before the first show
    override fun onViewCreated(contentView: View?) {
        super.onViewCreated(contentView)
        // Both fields stay null until onViewCreated runs, and stay null if the layout has no view
        // with that id.
        titleText=contentView?.findViewById<AppCompatTextView>(R.id.tv1)
        contentText=contentView?.findViewById<AppCompatTextView>(R.id.tv2)

                contentView?.findViewById<AppCompatTextView>(R.id.ok)?.setOnClickListener {
                    callback.invoke()
                    dismiss()
                }

        }
}

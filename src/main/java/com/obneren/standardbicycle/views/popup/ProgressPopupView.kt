/*
 * Shows a progress popup that is set not outside-touchable and is not dismissed by outside taps,
 * so the code that shows it must dismiss it.
 */
package com.obneren.standardbicycle.views.popup

import android.content.Context
import android.view.View
import com.obneren.standardbicycle.R
import razerdp.basepopup.BasePopupWindow

class ProgressPopupView(context: Context) : BasePopupWindow(context) {

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.progress_popup)
    }
}

/*
 * Offers taking a picture or picking from the album and reports the choice to callback as
 * TAKE_PICTURE (0) or SELECT_ALBUM (1). onViewCreated stores the album row in album, so setView
 * can hide that row only after the content view exists; before that, album is null and the call
 * does nothing.
 */
package com.obneren.standardbicycle.views.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.dismissWith
import razerdp.basepopup.BasePopupWindow

class PicSelectPopupView(context: Context,
                         val callback: (Int) -> Unit) : BasePopupWindow(context) {
    var album: TextView? = null
    fun setView(){
        album?.visibility=View.GONE
    }
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_picture_select)
    }

    override fun onViewCreated(contentView: View?) {
        // With no content view, no listeners are attached and album stays null.
        if (contentView == null) return
        val takePicture = contentView.findViewById<TextView>(R.id.tv_take_picture)
        album = contentView.findViewById<TextView>(R.id.tv_album)
        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        takePicture.setOnClickListener {
            dismissWith {
                callback.invoke(TAKE_PICTURE)
                dismiss()
            }
        }
        album?.setOnClickListener {
            dismissWith {
                callback.invoke(SELECT_ALBUM)
                dismiss()
            }
        }
    }

    companion object {
        const val TAKE_PICTURE = 0
        const val SELECT_ALBUM = 1
    }
}

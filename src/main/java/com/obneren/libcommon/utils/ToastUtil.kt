package com.obneren.libcommon.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.obneren.libcommon.R

object ToastUtil {
    private var toast: Toast? = null


    fun show(context: Context, content: String) {
        // Empty text shows nothing.
        if (content.isEmpty()) return
        show(context, content, Gravity.CENTER, 0)
    }

    fun show(context: Context, content: String, gravity: Int, time: Int) {
        synchronized(this) {
            // The toast is created once, with the application context, and reused, so the first
            // call's duration sticks; later calls only change text, styling and gravity.
            if (toast == null) {
                toast = Toast.makeText(context.applicationContext, content, time)
            }
            toast?.view?.run {
                setBackgroundResource(R.drawable.bt_blacke)
            }
            val textView = toast?.view?.findViewById<TextView>(android.R.id.message)
            textView?.setPadding(PixUtils.dp2px(10), 0, PixUtils.dp2px(10), 0)
            textView?.setTextColor(Color.WHITE)
            if (gravity != Gravity.NO_GRAVITY) {
                toast?.setGravity(gravity, 0, 0)
            }
            toast?.setText(content)
            toast?.show()
        }
    }
}

/*
 * Debounces clicks. onClick accepts a click only when more than timeInterval ms (1000 by default)
 * have passed since the last accepted one. For an accepted click it records the time and calls
 * onSingleClick() and then onSingleClick(v); any other click goes to onFastClick().
 */
package com.obneren.libcommon.listener

import android.view.View

abstract class CommonClickListener @JvmOverloads constructor(timeInterval: Long = 1000L) :
    View.OnClickListener {
    var lastClickTime = 0L
    private var timeInterval = 1000L

    init {
        this.timeInterval = timeInterval
    }

    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // A strict ">" means a click exactly 1000 ms later is treated as fast; fast clicks do not
        // reset lastClickTime.
        if ((nowTime - lastClickTime > timeInterval)) {
            lastClickTime = nowTime
            onSingleClick()
            onSingleClick(v)
        } else {
            onFastClick()
        }
    }


    protected abstract fun onSingleClick(view: View?)


    protected fun onSingleClick() {

    }

    protected fun onFastClick() {

    }
}

/*
 * Single-method callback; its holder calls onRetry when a retry is requested.
 */
package com.obneren.libcommon.widget.statuslayout

interface OnEventListener {
    fun onRetry()
}

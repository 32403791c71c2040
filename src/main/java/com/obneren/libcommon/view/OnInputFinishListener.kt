/*
 * Callback that receives the entered text once input is finished.
 */
package com.obneren.libcommon.view

interface OnInputFinishListener {
    fun onInputFinished(inputText: String)
}

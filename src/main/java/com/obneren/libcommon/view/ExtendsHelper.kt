/*
 * Extension functions that hide or show the soft keyboard for a view after 100 ms, plus top-level
 * wrappers with distinct JVM names for Java callers.
 */
package com.obneren.libcommon.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 隐藏输入法软键盘
 */
public fun View.hideSoftInput() {
    // Runs on the view's message queue 100 ms later, so the call returns before the keyboard
    // changes.
    postDelayed(
        {
            val manager: InputMethodManager =
                this.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides only when the input method is active, using this view's application window
            // token.
            if (manager.isActive) manager.hideSoftInputFromWindow(applicationWindowToken, 0)
        }, 100
    )

}

/**
 * 获取焦点并显示输入法软键盘
 */
public fun View.showSoftInput() {
    postDelayed({
        // The view is made focusable and focused first, because the keyboard is shown for this
        // view.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        val inputManager = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
     }, 100)
}

/**
 * Both this function and the extension compile to static methods taking a View in the same class,
 * so their JVM names must differ.
 */
@JvmName("hideSoftInputOf")
fun hideSoftInput(view: View) = view.hideSoftInput()

@JvmName("showSoftInputOf")
fun showSoftInput(view: View) = view.showSoftInput()

/*
 * Base activity that hands itself to ActivityManager.addActivity in onCreate and to removeActivity
 * in onDestroy, keeps a foreground flag that the lifecycle callbacks update, and sets the
 * soft-input mode of its window at creation. All touch input passes through dispatchTouchEvent.
 * When the filter is on, that method drops quick repeat ACTION_DOWN events. For each ACTION_DOWN
 * it lets through, it first hides the keyboard if the focused EditText lies outside the touch
 * point. Subclasses can turn the filter off with setTouchFilterEnabled.
 */
package com.obneren.libcommon

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.obneren.libcommon.manager.ActivityManager

open class CommonBaseActivity : AppCompatActivity() {
    /**
     * Time of the last accepted ACTION_DOWN; starting at 0 means the first touch is always
     * accepted.
     */
    private var mLastClickTime = 0L
    private var touchFilterEnabled: Boolean = true
    private val timeInterval: Long = 500
    /**
     * True from onStart until the next onPause; a value passed to setForeground lasts only until
     * the next lifecycle callback overwrites it.
     */
    private var isForeground: Boolean = false//记录该activity是不是在前台

    fun isForeground(): Boolean {
        return isForeground
    }

    fun setForeground(isForeground: Boolean) {
        this.isForeground = isForeground
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeActivity in onDestroy, so subclasses that override either method must
        // call super to keep the pair.
        ActivityManager.addActivity(this)
        initWindow()

    }


    override fun onStart() {
        super.onStart()
        isForeground = true

    }

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    override fun onStop() {
        isForeground = false
        super.onStop()
    }


    override fun onDestroy() {
        super.onDestroy()
        isForeground = false
        ActivityManager.removeActivity(this)
    }

    private fun initWindow() {
        //软键盘默认隐藏，弹出时调整布局大小
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    fun isTouchFilterEnabled(): Boolean {
        return touchFilterEnabled
    }

    fun setTouchFilterEnabled(touchFilterEnabled: Boolean) {
        this.touchFilterEnabled = touchFilterEnabled
    }

    /**
     * While touchFilterEnabled is set, an ACTION_DOWN within 500 ms of the last accepted one is consumed here
     * and never reaches the views. For example, taps at 1000 and 1400 ms deliver only the first.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isTouchFilterEnabled()) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val currentTime = System.currentTimeMillis()

                // The test is "<=", so a tap exactly 500 ms after the last accepted one is still
                // dropped.
                if (currentTime - mLastClickTime <= timeInterval) {
                    //快速点击
                    return true
                }
                val v = currentFocus
                // The keyboard is checked only for accepted touches, before the timestamp is
                // updated.
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v?.windowToken)
                }
                // Only accepted touches move the timestamp. With taps at 1000, 1400 and 1600 ms,
                // the one at 1600 is accepted, because 1600 − 1000 = 600.
                mLastClickTime = currentTime
            }
        }

        return super.dispatchTouchEvent(ev)
    }


    /**
     * Compares the event coordinates with the EditText bounds from getLocationInWindow. The
     * inequalities are strict, so for a field at left 100 with width 200, a touch at x = 300
     * counts as outside. Returns false when no view has focus or the focused view is not an
     * EditText.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left: Int = l[0]
            val top: Int = l[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Returns false without a window token; otherwise it returns the hideSoftInputFromWindow
     * result, which dispatchTouchEvent ignores.
     */
    private fun hideKeyboard(token: IBinder?): Boolean {
        if (token != null) {
            val im: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        return false
    }




}

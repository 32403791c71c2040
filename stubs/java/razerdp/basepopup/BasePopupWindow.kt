// Stand-in for BasePopup 2.x (razerdp.basepopup), which no registry serves (3.x lacks
// onCreateContentView). A PopupWindow over the whole activity, dimmed around a content view that the
// subclass creates; only the members the app calls.
package razerdp.basepopup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow

/**
 * Puts the subclass's content view in a full-window PopupWindow over a dimmed frame, which closes
 * on a tap when outside dismissal is on, and can then focus an EditText and show the keyboard.
 */
abstract class BasePopupWindow(context: Context?) {

    val context: Context = context!!
    private var gravity = Gravity.CENTER
    private var outSideDismiss = true
    private var outSideTouchable = false
    private var autoShowInputView: EditText? = null
    private var window: PopupWindow? = null
    private var content: View? = null

    /** Created on first use, after the subclass is fully built, then handed to onViewCreated. */
    val contentView: View?
        get() = content ?: onCreateContentView().also {
            content = it
            onViewCreated(it)
        }

    abstract fun onCreateContentView(): View

    open fun onViewCreated(contentView: View?) {}

    fun createPopupById(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)

    fun setOutSideTouchable(touchable: Boolean): BasePopupWindow = apply { outSideTouchable = touchable }

    fun setOutSideDismiss(dismiss: Boolean): BasePopupWindow = apply { outSideDismiss = dismiss }

    fun setPopupGravity(gravity: Int): BasePopupWindow = apply { this.gravity = gravity }

    var popupGravity: Int
        get() = gravity
        @JvmName("assignPopupGravity") set(value) { gravity = value }

    fun setAutoShowInputMethod(editText: EditText?, show: Boolean): BasePopupWindow =
        apply { autoShowInputView = if (show) editText else null }

    val isShowing: Boolean get() = window?.isShowing == true

    open fun showPopupWindow() {
        if (isShowing) return
        val view = contentView!!
        (view.parent as? ViewGroup)?.removeView(view)
        val mask = FrameLayout(context).apply {
            setBackgroundColor(if (outSideTouchable) Color.TRANSPARENT else 0x66000000)
            addView(view, FrameLayout.LayoutParams(view.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
            setOnClickListener { if (outSideDismiss) dismiss() }
        }
        view.isClickable = true
        window = PopupWindow(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = outSideDismiss
            showAtLocation(activity().window.decorView, Gravity.NO_GRAVITY, 0, 0)
        }
        autoShowInputView?.let {
            it.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(it, 0)
        }
    }

    open fun dismiss() {
        window?.dismiss()
    }

    /**
     * The flag is ignored here, unlike BasePopup, where it chooses whether the exit animation
     * runs.
     */
    fun dismiss(animateDismiss: Boolean) = dismiss()

    private fun activity(): Activity {
        var c = context
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        return c
    }
}

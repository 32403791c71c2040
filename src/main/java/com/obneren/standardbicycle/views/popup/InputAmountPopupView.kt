/*
 * A popup for entering a whole-number amount capped at 50. A text watcher rewrites each edit:
 * three characters or values over 50 become "50", and a leading zero is stripped. Confirm passes
 * non-empty text to the callback. Showing the popup requests the keyboard and clears the field;
 * dismissing it hides the keyboard.
 */
package com.obneren.standardbicycle.views.popup

import android.content.Context
import android.os.IBinder
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.obneren.libcommon.listener.SimpleWatcher
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.base.dismissWith
import java.util.regex.Pattern
import razerdp.basepopup.BasePopupWindow

/**
 * @describe  输入支付金额
 */
class InputAmountPopupView(context: Context?, val callback: (amount: String) -> Unit) : BasePopupWindow(context) {

    /**
     * Assigned in onViewCreated. showPopupWindow dereferences it with !!, so the content view must
     * be created before the popup is shown.
     */
    var etAmount: EditText? = null

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_pay_amount)
    }

    override fun onViewCreated(contentView: View?) {
        contentView?.findViewById<TextView>(R.id.tv_cancel)
            ?.setOnClickListener { dismiss() }

        etAmount = contentView?.findViewById(R.id.et_amount)
        etAmount?.addTextChangedListener(object : SimpleWatcher() {
            // Each setText here runs this watcher again. The replacement text always passes on the
            // next run, so it stops: "00" becomes "0", which becomes "", which is then left alone.
            override fun afterTextChanged(s: Editable) {
                //限制大于50的最大值

                if (s.length == 3){
                    etAmount!!.setText("50")
                    //将光标移至文字末尾
                    etAmount!!.setSelection(etAmount!!.text.length)
                }else{
                    if (s.toString().length > 0) {
                        // Text that cannot be parsed counts as 0, so it is only checked for a
                        // leading zero.
                        var amount = s.toString().toIntOrNull() ?: 0

                        // For example, "51" becomes "50", while "50" stays.
                        if (amount > 50){
                            etAmount!!.setText("50")
                            //将光标移至文字末尾
                            etAmount!!.setSelection(etAmount!!.text.length)
                        }else{

                            // For example, "07" becomes "7".
                            if (hasLeadingZero(s.toString())){

                                etAmount?.setText(s.toString().substring(1))
                                //将光标移至文字末尾
                                etAmount!!.setSelection(etAmount!!.text.length)

                            }
                        }
                    }
                }
            }
        })


        val btConfirm = contentView?.findViewById<Button>(R.id.bt_confirm)

        btConfirm?.setOnClickListener {
            val text = etAmount?.text.toString()

            // Empty input shows a toast and keeps the popup open.
            if (text.length == 0) {
                commonToast("请输入支付金额")
            } else {
                // The callback is handed to dismissWith, then dismiss runs, and the override of
                // dismiss also hides the keyboard.
                dismissWith(this) { callback(text) }
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Uses the content view's window token. A null token means there is no keyboard call.
        hideKeyboard(contentView?.windowToken)
    }

    override fun showPopupWindow() {
        // Auto-show is set before the popup appears. Clearing the field afterwards drops the last
        // amount; the watcher ignores empty text.
        setAutoShowInputMethod(etAmount, true)
        super.showPopupWindow()

        etAmount!!.setText("")
    }

    /**
     * Returns the result of hideSoftInputFromWindow, or false when there is no token.
     */
    private fun hideKeyboard(token: IBinder?): Boolean {
        token?.run {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        return false
    }


    fun hasLeadingZero(str: String?): Boolean {
        // Matches "0" and "0" followed by digits, such as "05". It does not match "50".
        val pattern = Pattern.compile("^0\\d*$")
        return pattern.matcher(str).matches()
    }
}

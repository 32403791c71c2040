/*
 * Shows a full-width dialog pinned to the bottom of the screen during a short rent, asking the
 * rider whether the bicycle has a fault and reporting the answer to the server. onCreateView reads
 * the "rentId" and "receiveBean" arguments and wires both buttons to onClick. onClick sends a
 * ProblemReq on the IO dispatcher; on success it posts the rent id on the LiveDataBusX "rentId"
 * channel and opens CenterHostActivity in BILL_INFO mode. show() resets two private DialogFragment
 * flags by reflection, and onActivityCreated sets up the dialog content itself.
 */
package com.obneren.standardbicycle.ui.rent.bill

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.utils.ToastUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.data.reqandresp.rent.ProblemReq
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.utilities.LiveDataBusX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *@Description:短租时点击准备骑车状态对话框
 **/
class ShortRentDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Key of the bundle read back in onActivityCreated to restore the dialog's saved window state.
     */
    private val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"
    /**
     * Sent with every status update and posted on the bus; stays 0 if the argument is missing,
     * since Bundle.getInt defaults to 0.
     */
    private var rentId: Int = 0
    /**
     * Forwarded to CenterHostActivity on success; null if the argument is absent.
     */
    private var receiveBean: ReceivePushBean? = null

    /**
     * Styles the dialog window with no title, no cancel on outside touch and a transparent
     * background, then inflates the layout. If any step throws, the error is printed and null is
     * returned, so the dialog has no content view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View? = null
        try {
            rentId = requireArguments().getInt("rentId")
            receiveBean = requireArguments().getParcelable("receiveBean")
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Inflated without a parent because onActivityCreated throws if the view already has
            // one before making it the dialog content.
            view = inflater.inflate(R.layout.fragment_shortrentdialog, null)
            val mProblem = view.findViewById<TextView>(R.id.mProblem)
            val mNoProblem = view.findViewById<TextView>(R.id.mNoProblem)
            mProblem.setOnClickListener(this)
            mNoProblem.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view

    }

    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * Stretches the window to the display width and anchors it to the bottom. For example, on a
     * 1080-pixel-wide display the width becomes 1080, while the height keeps its current attribute
     * value.
     */
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        if (dialog != null && dialog!!.window != null)
            dialog!!.window!!.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height)
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val params = dialog!!.window!!.attributes
        params.width = dm.widthPixels
        params.gravity = Gravity.BOTTOM
        dialog!!.window!!.attributes = params
    }

    /**
     * Sets the window animation, then calls super while showsDialog is temporarily false so the
     * base class skips its own content setup. Afterwards it sets the view as content, sets the
     * owner activity and restores the saved dialog bundle. Any exception is swallowed silently.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        try {
            val window = dialog!!.window
            val params = window!!.attributes
            params.windowAnimations = R.style.PhotoDialog // 设置窗口动画

            val mShowsDialog = showsDialog
            if (mShowsDialog) {
                showsDialog = false
            }
            super.onActivityCreated(savedInstanceState)
            // Reset to true whatever its value was before, so later code sees the fragment as a
            // dialog.
            showsDialog = true

            val view = view
            if (view != null) {
                // If this throws, the empty catch swallows it and the dialog is left without
                // content.
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                dialog!!.setContentView(view)
            }
            val activity = activity
            if (activity != null) {
                dialog!!.setOwnerActivity(activity)
            }
            if (savedInstanceState != null) {
                val dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
                if (dialogState != null) {
                    dialog!!.onRestoreInstanceState(dialogState)
                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Before adding the fragment, clears mDismissed and mShownByMe in androidx DialogFragment
     * through reflection. If a field cannot be found, the error is printed and the add still goes
     * ahead. Committing with state loss allowed means it does not throw after the host has saved
     * its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val clazz = Class.forName("androidx.fragment.app.DialogFragment")
            val mDismissed = clazz.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(this, false)
            val mShownByMe = clazz.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (manager.beginTransaction() != null) {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Both buttons send the same request and differ only in the status code, 2 for mProblem and 1
     * for mNoProblem. The call runs on IO and then resumes on the main thread inside
     * lifecycleScope. Its result is a pair whose first part carries codeId and whose second part
     * carries a message.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mProblem -> {   //故障
                lifecycleScope.launch {
                    // The stored sessionID must be present, or the !! throws inside the coroutine.
                    val req = ProblemReq((rentId), KVUtil.getString("sessionID")!!, 2)
                    val result = withContext(Dispatchers.IO) {
                        RentNetwork.getInstance().updateStatus(req)
                    }
                    // On REQUEST_SUCCESS it broadcasts the rent id and opens
                    // CenterHostActivity with BILL_INFO, which needs a non-null receiveBean.
                    if (result != null && result.first?.codeId == Constant.REQUEST_SUCCESS) {
                        ToastUtil.show(requireContext(), "反馈成功,谢谢", Gravity.CENTER, Toast.LENGTH_LONG)
                        LiveDataBusX.get().with("rentId", Int::class.java).postValue(rentId)
                        startActivity(CenterHostActivity.getStartIntent(requireContext(), receiveBean!!, CenterHostActivity.BILL_INFO))
                        dismissAllowingStateLoss()
                    }
                    // Checked separately from the success branch, so a response that has both a
                    // success code and a message runs both blocks.
                    if (result?.second != null) {
                        ToastUtil.show(requireContext(), result.second!!, Gravity.CENTER, Toast.LENGTH_LONG)
                        dismissAllowingStateLoss()
                    }
                }
            }
            // Unlike the fault branch, this one dismisses the dialog in every case, including a
            // null result.
            R.id.mNoProblem -> {  //无故障
                lifecycleScope.launch {
                    val req = ProblemReq((rentId), KVUtil.getString("sessionID")!!, 1)
                    val result = withContext(Dispatchers.IO) {
                        RentNetwork.getInstance().updateStatus(req)
                    }
                    if (result != null && result.first?.codeId == Constant.REQUEST_SUCCESS) {
                        ToastUtil.show(requireContext(), "反馈成功,谢谢", Gravity.CENTER, Toast.LENGTH_LONG)
                        LiveDataBusX.get().with("rentId", Int::class.java).postValue(rentId)
                        startActivity(CenterHostActivity.getStartIntent(requireContext(), receiveBean!!, CenterHostActivity.BILL_INFO))
                        dismissAllowingStateLoss()
                    }
                    if (result?.second != null) {
                        ToastUtil.show(requireContext(), result.second!!, Gravity.CENTER, Toast.LENGTH_LONG)
                        dismissAllowingStateLoss()
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

    }
}

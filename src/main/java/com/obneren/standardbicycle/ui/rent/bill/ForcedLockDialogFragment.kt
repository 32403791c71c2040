/*
 * Shows a full-width confirmation dialog pinned to the bottom of the screen. Cancel simply closes
 * it. Confirm sends the stored session ID to RentNetwork.forceLock on the IO dispatcher while a
 * progress popup is visible, then shows the returned data or message as a toast and dismisses
 * itself. onActivityCreated attaches the inflated view to the dialog by hand. show resets two
 * DialogFragment flags by reflection before adding the fragment in a transaction that tolerates
 * state loss.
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
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.utils.ToastUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.SessionReq
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.views.popup.ProgressPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForcedLockDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Key under which a saved Bundle of dialog state is read back in onActivityCreated.
     */
    private val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"
    /**
     * Created at the end of onCreateView and stays null if setup fails there, which is why the
     * loading helpers check it for null.
     */
    private var baseProgressView: ProgressPopupView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view: View? = null
        // Any exception while configuring the window or inflating is printed, and the method
        // returns null, so the dialog gets no content view.
        try {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Inflated with no parent because onActivityCreated sets it as the dialog content and
            // throws if the view already has a parent.
            view = inflater.inflate(R.layout.fragment_forcedlockdialog, null)
            val mCancel: TextView = view.findViewById(R.id.mCancel)
            val mConfirm: TextView = view.findViewById(R.id.mConfirm)
            mCancel.setOnClickListener(this)
            mConfirm.setOnClickListener(this)
            baseProgressView = ProgressPopupView(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The width becomes the display width in pixels while the current height is kept; the
        // layout params below repeat the width and add bottom gravity.
        dialog?.window?.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height);
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val lp: WindowManager.LayoutParams = dialog!!.window!!.attributes
        lp.width = dm.widthPixels
        lp.gravity = Gravity.BOTTOM
        dialog!!.window!!.attributes = lp
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        try {
            dialog!!.window!!.attributes.windowAnimations = R.style.PhotoDialog
            // Clearing showsDialog around the super call keeps DialogFragment from doing its own
            // dialog setup, and it is set back to true so the dialog is still shown.
            val wasShowing: Boolean = showsDialog
            if (wasShowing) showsDialog = false
            super.onActivityCreated(savedInstanceState)
            showsDialog = true
            val view = view
            if (view != null) {
                if (view.parent != null) throw IllegalStateException("DialogFragment can not be attached to a container view")
                dialog!!.setContentView(view)
            }
            activity?.let { dialog!!.setOwnerActivity(it) }
            if (savedInstanceState != null) {
                val dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
                if (dialogState != null) dialog!!.onRestoreInstanceState(dialogState)
            }
        } catch (e: Exception) {
        }
    }

    // Skips saving the default fragment and dialog state
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Before adding the fragment, reflection sets DialogFragment's private mDismissed and
     * mShownByMe fields to false; if that lookup fails, the error is printed and the transaction
     * still runs.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val c: Class<*> = Class.forName("androidx.fragment.app.DialogFragment")
            var field = c.getDeclaredField("mDismissed")
            field.isAccessible = true
            field[this] = false
            field = c.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field[this] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (manager.beginTransaction() != null) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Committing with state loss allowed lets show run even after the host has saved its
            // state.
            ft.commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mCancel -> {
                dismissAllowingStateLoss()
            }
            R.id.mConfirm -> {
                showLoading(true)
                lifecycleScope.launch {
                    // A sessionID must already be stored, because a missing value throws here
                    // inside the coroutine.
                    val mSessionID = KVUtil.getString("sessionID")!!
                    val req = SessionReq(mSessionID)
                    //访问网络
                    val resAny = withContext(Dispatchers.IO) {
                        RentNetwork.getInstance().forceLock(req)
                    }
                    // The result's first element carries data on success and its second carries a
                    // message; each non-null element hides the loading popup, toasts and dismisses
                    // the dialog.
                    val data = resAny?.first
                    if (data != null) {
                        showLoading(false)
                        ToastUtil.show(requireContext(), "发起“强制锁车”成功", Gravity.CENTER, Toast.LENGTH_LONG)
                        dismissAllowingStateLoss()
                    }
                    val msg = resAny?.second
                    if (msg != null) {
                        showLoading(false)
                        ToastUtil.show(requireContext(), msg, Gravity.CENTER, Toast.LENGTH_LONG)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    //显示加载框
    private fun showLoading(isShow: Boolean) {
        baseProgressView?.setPopupGravity(Gravity.CENTER)
        if (isShow) {
            if (baseProgressView != null) {
                // Returning early keeps repeated confirm taps from reopening a popup that is
                // already visible.
                if (baseProgressView!!.isShowing) {
                    return
                }
                baseProgressView!!.showPopupWindow()
            }
        } else {
            dismissLoading()
        }
    }

    //关闭提示框
    private fun dismissLoading() {
        baseProgressView?.let {
            // Dismiss is only called while the popup is showing, so calling this when nothing is
            // visible does nothing.
            if (it.isShowing) {
                it.dismiss(false)
            }
        }
    }

}

/*
 * Abstract base for fragments that sets a light status bar, stores the subclass name as a log tag
 * and owns a centered ProgressPopupView that showLoading toggles. Both the tag and the popup are
 * created in onCreate, so neither is ready before that runs. It also offers yes/no dialogs, one of
 * which settles a PermissionsDispatcher request, and logs the main lifecycle callbacks under the
 * tag.
 */
package com.obneren.standardbicycle.base

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.obneren.libcommon.utils.StatusBar
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.views.popup.ProgressPopupView

import permissions.dispatcher.PermissionRequest

abstract class BaseFragment : Fragment() {


    /**
     * Being lateinit, reading it before onCreate throws; subclasses may assign it themselves.
     */
    lateinit var TAG: String
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super and casts the host activity, which must be non-null at this point.
        StatusBar.lightStatusBar(activity as Activity, true)
        super.onCreate(savedInstanceState)
        TAG = this.javaClass.simpleName
        baseProgressView = ProgressPopupView(requireContext())

    }

    /**
     * Not cancelable, so the user has to pick allow or deny, and the request always ends in
     * proceed or cancel.
     */
    protected fun showRationaleDialog(@StringRes messageResId: Int, request: PermissionRequest) {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.button_allow) { _, _ -> request.proceed() }
            .setNegativeButton(R.string.button_deny) { _, _ -> request.cancel() }
            .setCancelable(false)
            .setMessage(messageResId)
            .show()
    }

    /**
     * Only the yes button runs callback; no just closes the dialog.
     */
    protected fun createDialog(@StringRes messageResId: Int, callback: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setPositiveButton("是") { _, _ -> callback() }
            .setNegativeButton("否", null)
            .setCancelable(false)
            .setMessage(messageResId)
            .show()
    }
    /**
     * Same dialog, but it takes a ready-made string instead of a resource id.
     */
    fun createDialog(message: String, callback: () -> Unit){
        AlertDialog.Builder(requireContext())
            .setPositiveButton("是") { _, _ -> callback() }
            .setNegativeButton("否", null)
            .setCancelable(false)
            .setMessage(message)
            .show()
    }


    /**
     * Null until onCreate, so showLoading called earlier does nothing.
     */
    private var baseProgressView: ProgressPopupView? = null

    fun showLoading(show: Boolean) {
        baseProgressView?.setPopupGravity(Gravity.CENTER)
        if (show) {
            // Returns early when the popup is already visible, so it is not shown a second time.
            if (baseProgressView?.isShowing == true) return
            baseProgressView?.showPopupWindow()
        } else {
            dismissLoading()
        }
    }

    private fun dismissLoading() {
        if (true == baseProgressView?.isShowing) {
            baseProgressView?.dismiss(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // This and the other lifecycle logs use the subclass's simple name as the tag.
        Log.i(TAG, "onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
    }

    //onDestroyView是用来销毁Fragment的View或者说UI层次的结构。一般来说在这里完成View或者UI相关内容的释放
    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated")
    }

    //当前Fragment不在与它所在的Activity发生关联时就会被调用
    override fun onDetach() {
        super.onDetach()
        Log.i(TAG, "onDetach")
    }
}

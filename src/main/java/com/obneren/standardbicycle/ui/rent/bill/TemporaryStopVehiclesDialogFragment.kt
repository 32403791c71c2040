/*
 * Shows a full-width dialog at the bottom of the screen whose only control, mConfirm, dismisses
 * it. show() resets two private DialogFragment flags by reflection, then adds the fragment in a
 * transaction that may commit after state is saved. onCreateView builds the untitled, transparent
 * content, onActivityCreated attaches it to the dialog, and onStart sets the window's size and
 * position. No instance state is kept.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obneren.standardbicycle.R
import java.lang.reflect.Field

class TemporaryStopVehiclesDialogFragment:DialogFragment(),View.OnClickListener{

    /**
     * Key under which the base class keeps the dialog's own state; onActivityCreated reads it, but
     * onSaveInstanceState here never writes it.
     */
    private val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view :View? = null
        try {
            // Any failure here, such as no dialog being present, is caught below and the method
            // returns a null view.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Inflated with no parent so the view stays unattached; onActivityCreated rejects a
            // view that already has a parent.
            view = inflater.inflate(R.layout.fragment_temporarystopvehiclesdialog,null)
            view.findViewById<TextView>(R.id.mConfirm).setOnClickListener(this)

        }catch (e:Exception){
            e.printStackTrace()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Width comes from the activity's default display: a display 1080 px wide gives a 1080 px
        // dialog. With no activity the metrics stay zero and the width becomes 0. Height keeps its
        // current value.
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        dialog?.window?.setLayout(metrics.widthPixels,dialog!!.window!!.attributes.height)
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val attributes = dialog!!.window!!.attributes
        attributes.width = metrics.widthPixels
        // Gravity BOTTOM pins the full-width window to the lower edge of the screen.
        attributes.gravity = Gravity.BOTTOM
        dialog!!.window!!.attributes = attributes
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        try {
            val window: Window = dialog!!.window!!
            val attributes: WindowManager.LayoutParams = window.attributes
            // The animation style is set on the window attributes before the view is attached.
            attributes.windowAnimations = R.style.PhotoDialog
            // showsDialog is off only while the base class runs and is turned back on afterwards.
            // The content view, owner activity and saved dialog state are then applied below.
            if (showsDialog) {
                showsDialog = false
            }
            super.onActivityCreated(savedInstanceState)
            showsDialog = true
            val v: View? = view
            if (v != null) {
                if (v.parent != null) {
                    // This throw is caught by the catch below, like every other error in this
                    // method, so the dialog is left without content and the app keeps running.
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                dialog!!.setContentView(v)
            }
            val activity: FragmentActivity? = activity
            if (activity != null) {
                dialog!!.setOwnerActivity(activity)
            }
            if (savedInstanceState != null) {
                val dialogState: Bundle? = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
                if (dialogState != null) {
                    dialog!!.onRestoreInstanceState(dialogState)
                }
            }
        }catch (e:Exception){

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 不调用父类方法，不保存状态
    }




    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Clears the base class's private mDismissed and mShownByMe flags by name. If a field
            // is missing, the error is printed and showing still goes on.
            val cls = Class.forName("androidx.fragment.app.DialogFragment")
            val mDismissedField: Field = cls.getDeclaredField("mDismissed")
            mDismissedField.setAccessible(true)
            mDismissedField.set(this, false)

            val mShownByMeField: Field = cls.getDeclaredField("mShownByMe")
            mShownByMeField.setAccessible(true)
            mShownByMeField.set(this, false)
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Only the second transaction carries the add. commitAllowingStateLoss lets it go through
        // even after the host has saved its state.
        val transaction = manager.beginTransaction()
        if(transaction!=null){
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this,tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.mConfirm->{
                // Dismisses with state loss allowed, matching how show commits.
                dismissAllowingStateLoss()
            }else->{}
        }
    }


}

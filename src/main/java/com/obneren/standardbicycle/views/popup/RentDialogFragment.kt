/*
 * Shows a full-width confirmation dialog at the bottom of the screen, with wording chosen by a
 * boolean argument passed under "mBoolean". On confirm it posts that boolean to the LiveDataBus
 * channel "RentDialogFragment" and then dismisses. onCreateView builds the view, onActivityCreated
 * attaches it to the dialog, and onStart sizes and positions the window. show clears two
 * base-class flags by reflection, then adds the fragment in a transaction that allows state loss.
 */
package com.obneren.standardbicycle.views.popup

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
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.R

class RentDialogFragment : DialogFragment() {
    private val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"
    /**
     * Null when no arguments were given; the layout's default texts then stay, and confirm posts
     * nothing.
     */
    private var applyForPark : Boolean?= null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view: View? = null
        try {
            applyForPark = arguments?.getBoolean("mBoolean")
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Inflated with no parent, so the view can later become the dialog's content;
            // onActivityCreated rejects a view that already has a parent.
            view = inflater.inflate(R.layout.popup_navigate_rent, null)
            var tvTitle: TextView = view.findViewById(R.id.mTopTextview)
            var tvMsg: TextView = view.findViewById(R.id.mContentTextview)
            var mCancle: TextView = view.findViewById(R.id.mCancle)
            var mConfirm: TextView = view.findViewById(R.id.mConfirm)
            // True shows the apply wording and false the ending wording; null leaves both
            // TextViews as inflated.
            if (applyForPark != null) {
                if (applyForPark == true) {
                    tvTitle.text = "申请临停"
                    tvMsg.text = "临时锁车后,车辆将持续收费"
                } else {
                    tvTitle.text = "临停解锁"
                    tvMsg.text = "结束临停后,车锁将自动打开"
                }
            }
            mCancle.setOnClickListener {
                dismissAllowingStateLoss()
            }
            mConfirm.setOnClickListener {
                if (applyForPark != null){
                    // For example, with mBoolean true, confirm posts true to observers of the
                    // "RentDialogFragment" channel, and the dialog then closes.
                    LiveDataBus.get<Boolean>("RentDialogFragment").postValue(applyForPark!!)
                }
                dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics();
        activity?.windowManager?.defaultDisplay?.getMetrics(dm);
        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            // Keeps the current height and stretches the width to the pixel width of the
            // activity's default display.
            dialogWindow.setLayout(
                dm.widthPixels,
                dialogWindow.attributes.height
            )
        }
        activity?.windowManager?.defaultDisplay?.getMetrics(dm);
        val attributes: WindowManager.LayoutParams = dialog!!.window!!.attributes
        attributes.width = dm.widthPixels
        // 此句是能在底部,能左右撑满
        attributes.gravity = Gravity.BOTTOM
        dialog!!.window!!.attributes = attributes

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        try {
            dialog!!.window!!.attributes.windowAnimations = R.style.PhotoDialog
            // Clearing showsDialog before the super call and setting it back afterwards keeps the
            // base class from treating this as a dialog during that call. The content view, owner
            // activity and saved dialog state are then applied here instead.
            if (showsDialog) {
                showsDialog = false
            }
            super.onActivityCreated(savedInstanceState);
            showsDialog = true;
            if (view != null) {
                if (view!!.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                dialog!!.setContentView(view!!)
            }
            if (activity != null) {
                dialog!!.setOwnerActivity(activity!!)
            }
            if (savedInstanceState != null) {
                // Restores the dialog's own state from the bundle stored under
                // SAVED_DIALOG_STATE_TAG, if one is present.
                val dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
                if (dialogState != null) {
                    dialog!!.onRestoreInstanceState(dialogState)
                }
            }
        }catch (e: Exception){

        }
    }
    /**
     * After the reflective reset, adds this fragment under the given tag and commits with
     * commitAllowingStateLoss, so the call goes ahead even after the manager has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Resets this dialog's dismissal flags via reflection
        try {
            apply instance@{
                    Class.forName("androidx.fragment.app.DialogFragment").getDeclaredField("mDismissed").apply {
                        isAccessible = true
                        set(this@instance, false)
                    }
                    Class.forName("androidx.fragment.app.DialogFragment").getDeclaredField("mShownByMe")
                        .apply {
                            isAccessible = true
                            set(this@instance, false)
                        }
                }

        }catch (e:Exception){
            e.printStackTrace()
        }
        if (manager.beginTransaction() != null) {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Writes nothing into outState and does not call the superclass implementation.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }



}

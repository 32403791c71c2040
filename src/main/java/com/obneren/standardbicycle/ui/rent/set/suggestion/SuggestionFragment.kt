/*
 * Lets the user type feedback and send it through the user-center view model, then closes the
 * hosting activity once the view model reports success. onCreateView inflates the binding and
 * wires the back icon, the submit button and a tap-to-hide-keyboard area. It registers the
 * observers before it stores the binding. The view model's loading flag drives the base class's
 * loading indicator.
 */
package com.obneren.standardbicycle.ui.rent.set.suggestion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.reqandresp.user.SuggestionReq
import com.obneren.standardbicycle.databinding.FragmentSuggestionBinding
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel

class SuggestionFragment : BaseFragment() {
    lateinit var binding: FragmentSuggestionBinding
    val viewModel: UserCenterViewModel by viewModels {
        InjectorUtils.provideUserCenterViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bind = FragmentSuggestionBinding.inflate(inflater, container, false)
        bind.lifecycleOwner = viewLifecycleOwner
        bind.viewModel = viewModel

        bind.ivBack.setOnClickListener { findNavController().navigateUp() }

        bind.btSubmit.setOnClickListener(object : CommonClickListener() {
            override fun onSingleClick(v: View?) {
                val remark = bind.etInput.text.toString()
                // The typed text is sent as is, even when empty; the `!!` on getSession throws if
                // no session is stored, so submitting needs a stored session.
                viewModel.submitSuggestion(SuggestionReq(remark,CommonUtils.getSession()!!))
            }
        })

        // Tapping anywhere on the outer layout dismisses the soft keyboard.
        bind.mLinearLayout.setOnClickListener{hideInput()}
        initDataListeners()
        // The listeners above capture the local bind, so they do not depend on this lateinit field
        // being set first.
        binding = bind
        return bind.root
    }

    private fun initDataListeners() {
        viewModel.suggestionResult.observe(viewLifecycleOwner, Observer {
            // Only a true result reacts; false or null leaves the screen open with the input
            // intact.
            if (it == true) {
                toast("感谢您的反馈")
                // Success finishes the whole activity, whereas the back icon only navigates up.
                activity?.finish()
            }
        })

        // Null loading values are ignored.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer { it?.let { value -> showLoading(value) } })

    }

    /**
     * Hides the keyboard using the window token of the activity's decor view.
     */
    private fun hideInput() {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = activity?.window?.peekDecorView()!!
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }


}

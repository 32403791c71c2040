/*
 * Lets the user change the login password. A shared TextWatcher keeps the confirm button disabled
 * until both password fields hold at least six characters. Tapping confirm encrypts both passwords
 * with ThreeDES, keyed by the phone value stored in KVUtil. It sends them with the session id
 * through UserNetWork off the main thread and toasts the reply, closing the activity on a success
 * code. The forget link opens the forgot-password screen with type 2.
 */
package com.obneren.standardbicycle.ui.rent.set

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.UpdatePasswordBen
import com.obneren.standardbicycle.databinding.FragmentChangeLoginPasswordBinding
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.encrypt.ThreeDES

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeLoginPasswordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; textWatcher reads it, so its callbacks only work once the view has
     * been inflated.
     */
    lateinit var binding: com.obneren.standardbicycle.databinding.FragmentChangeLoginPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeLoginPasswordBinding.inflate(inflater,container,false).apply {
            ivBack.setOnClickListener { activity?.finish() }
            // Passes 2 as the "type" argument of the forgot-password destination.
            forget.setOnClickListener { findNavController()
                .navigate(ChangeLoginPasswordFragmentDirections
                    .actionPhoneInputFragmentToForgetPasswordFragment(2)) }
            mConfirm.setOnClickListener { updatePassword()  }
            etNewPassword.addTextChangedListener(textWatcher)
            etPassword.addTextChangedListener(textWatcher)
        }

        return binding.root
    }

    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The length checks alone decide the result, since a length of at least 6 already
            // means the field is not empty. For example, old "12345" with new "abcdef" leaves the
            // button disabled.
            binding.mConfirm.isEnabled = binding.etPassword.text.isNotEmpty()
                    && binding.etNewPassword.text.isNotEmpty() && binding.etPassword.text.length >= 6
                    && binding.etNewPassword.text.length >= 6
        }
        override fun afterTextChanged(s: Editable) {}
    }

    private fun updatePassword() {
        showLoading(true)
        lifecycleScope.launch {
            // Both passwords are encrypted with the same key, the "phone" value read from KVUtil.
            val newPassword = ThreeDES.encrypt(KVUtil.getString("phone"),binding.etNewPassword.text.toString())
            val oldPassword = ThreeDES.encrypt(KVUtil.getString("phone"), binding.etPassword.text.toString())
            val sessionId = CommonUtils.session!!
            val ben = UpdatePasswordBen(newPassword, oldPassword, sessionId)
            // The request runs on the IO dispatcher, and the coroutine resumes on the lifecycle
            // scope's thread to update views.
            val result = withContext(Dispatchers.IO) {
                UserNetWork.getInstance().updatePassword(ben)
            }
            // first holds the server reply with codeId and codeDes, and second holds a message
            // string; each non-null half shows its own toast.
            result?.run {
                result.first?.let {
                    if (it.codeId == Constant.REQUEST_SUCCESS) {
                        toast(it.codeDes!!)
                        activity?.finish()
                    } else {
                        toast(it.codeDes!!)
                    }
                }
                result.second?.let {
                    toast(it)
                }
            }
            // Clears the loading indicator shown before the request, once the reply has been
            // handled.
            showLoading(false)
        }
    }
}

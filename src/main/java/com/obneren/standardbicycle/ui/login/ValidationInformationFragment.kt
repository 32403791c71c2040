/*
 * Finishes a registration by collecting the characters that complete an identity-card number and a
 * bank-card mobile number, then submitting everything through ForgetPasswordViewModel.
 * Registration and card details arrive on two LiveDataBusX keys and are held in the bean fields.
 * One shared text watcher decides whether mOk is enabled. The view model's success and failure
 * LiveData drive the toasts, the stored values and the navigation back.
 */
package com.obneren.standardbicycle.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.utils.RegexUtil
import com.obneren.libcommon.view.showSoftInput
import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.reqandresp.user.ValidationBean
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.utilities.LiveDataBusX
import com.obneren.standardbicycle.viewmodels.ForgetPasswordViewModel

import kotlinx.android.synthetic.main.fragment_validation_information.*

class ValidationInformationFragment : BaseFragment(), TextWatcher {
    // Both beans start null and are filled only by the LiveDataBusX observers in initEvent;
    // registering reads them with !!, so they must have been posted before mOk is tapped.
    var registerBean: RegisterBean? = null
    var validationBean: ValidationBean? = null

    // Scoped to this fragment, so the observers below watch the same instance that register is
    // called on.
    private val viewModel by viewModels<ForgetPasswordViewModel> {
        InjectorUtils.provideForgetPasswordModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_validation_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initEvent needs the synthetic views and viewLifecycleOwner, which exist only after the
        // view is created.
        initEvent()
    }

    fun initEvent() {
        mNext.setOnClickListener {
            findNavController().navigateUp()
        }
        iv_back.setOnClickListener {
            findNavController().navigateUp()
        }
        // Each card value is the stored prefix followed by the typed code; for example, an
        // identityCard of "ABCD" plus "1234" sends "ABCD1234". cardId is the only bean value
        // passed without !!.
        mOk.setOnClickListener {
            viewModel.register(
                registerBean?.phone!!,
                registerBean?.pswd!!,
                registerBean?.code!!,
                registerBean?.codeID!!,
                validationBean?.cardId,
                validationBean?.cardMobile!!
                + verify_mPhone.text.toString(), validationBean?.identityCard!!
                + verify_mCard.text.toString(),
                validationBean?.name!!
            )
        }
        // Every input shares this watcher, so a change in any of them re-checks both the format
        // errors and the mOk state.
        mName.addTextChangedListener(this)
        mCard.addTextChangedListener(this)
        verify_mCard.addTextChangedListener(this)
        // Tapping a code field moves the visible cursor to it and hides the other one's cursor,
        // then opens the keyboard 500 ms later.
        verify_mCard.setOnClickListener {
            verify_mCard.setShowCursor(true)
            verify_mPhone.setShowCursor(false)
            verify_mCard.postDelayed({
                verify_mCard.showSoftInput()
            }, 500)
        }
        verify_mPhone.setOnClickListener {
            verify_mCard.setShowCursor(false)
            verify_mPhone.setShowCursor(true)
            verify_mPhone.postDelayed({
                verify_mPhone.showSoftInput()
            }, 500)
        }
        mPhone.addTextChangedListener(this)
        verify_mPhone.addTextChangedListener(this)
        // These subscriptions are bound to viewLifecycleOwner, so they end when the view is
        // destroyed.
        LiveDataBusX.get().with("ValidationInformationFragment", RegisterBean::class.java)
            .observe(viewLifecycleOwner, Observer {
                registerBean = it
            })
        LiveDataBusX.get()
            .with("ValidationInformationFragment_validationBean", ValidationBean::class.java)
            .observe(viewLifecycleOwner, Observer {
                validationBean = it
                // Setting these fields fires the shared watcher, so the checks run without any
                // typing.
                mName.text = it.name
                mCard.text = it.identityCard
                mPhone.text = it.cardMobile
            })
        // On success, CommonUtils' coid, time and phone are reset, the phone is saved under
        // "phone", this screen is popped and true is posted on "RegisterFragment".
        viewModel.loginInfo.observe(viewLifecycleOwner, Observer {
            toast("验证注册成功！")
            CommonUtils.saveCoid("")
            CommonUtils.saveTime(0)
            CommonUtils.savePhone("")
            KVUtil.putString("phone", registerBean?.phone!!)
            findNavController().navigateUp()
            LiveDataBus.get<Boolean>("RegisterFragment").postValue(true)
        })

        viewModel.loginInfoFail.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                toast(it)
            }
        })
    }


    override fun afterTextChanged(p0: Editable?) {
        // Checks run only at full length (18 for the card, 11 for the phone), so partial input
        // shows no error. The phone branch is reached only while the card text is not 18
        // characters long.
        if (mCard.text.length == 18) {
            if (RegexUtil.judgeIdCard(mCard.text.toString())) {
                error_mCard.visibility = View.GONE
            } else {
                error_mCard.visibility = View.VISIBLE
            }
        } else if (mPhone.text.length == 11) {
            if (RegexUtil.judgeMobileNo(mPhone.text.toString())) {
                error_mPhone.visibility = View.GONE
            } else {
                error_mPhone.visibility = View.VISIBLE
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    // With verify_mPhone at "123", mOk stays disabled with ic_noselect; both code fields need
    // exactly 4 characters and the display fields need text.
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if ((mName.text.isNotEmpty())
            && (mCard.text.isNotEmpty())
            && (verify_mCard.text?.length == 4)
            && (mPhone.text.isNotEmpty())
            && (verify_mPhone.text?.length == 4)
        ) {
            mOk.setBackgroundResource(R.mipmap.ic_select)
            mOk.isEnabled = true
        } else {
            mOk.setBackgroundResource(R.mipmap.ic_noselect)
            mOk.isEnabled = false
        }
    }
}

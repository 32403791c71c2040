/*
 * Typed navigation requests for the three actions that leave the phone input screen. Callers reach
 * them only through the companion factories, which return the private implementations as
 * NavDirections.
 */
package com.obneren.standardbicycle.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obneren.standardbicycle.R

class PhoneInputFragmentDirections private constructor() {
  private data class ActionPhoneInputFragmentToVerifyCodeFragment(
    val accountNo: String,
    val type: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_phoneInputFragment_to_verifyCodeFragment

    /**
     * Each call builds a new Bundle holding the "accountNo" and "type" entries; data class
     * equality makes two requests with the same values compare equal.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("accountNo", this.accountNo)
      result.putInt("type", this.type)
      return result
    }
  }

  private data class ActionPhoneInputFragmentToForgetPasswordFragment(
    val type: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_phoneInputFragment_to_forgetPasswordFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("type", this.type)
      return result
    }
  }

  companion object {
    fun actionPhoneInputFragmentToVerifyCodeFragment(accountNo: String, type: Int): NavDirections =
        ActionPhoneInputFragmentToVerifyCodeFragment(accountNo, type)
    fun actionPhoneInputFragmentToForgetPasswordFragment(type: Int): NavDirections =
        ActionPhoneInputFragmentToForgetPasswordFragment(type)
    /**
     * Register carries no arguments, so an ActionOnlyNavDirections holding just the action id is
     * enough.
     */
    fun actionPhoneInputFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phoneInputFragment_to_registerFragment)
  }
}

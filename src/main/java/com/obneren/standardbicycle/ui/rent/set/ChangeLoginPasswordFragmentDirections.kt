/*
 * Builds the navigation action from the change-password screen to the forgot-password screen. The
 * factory wraps a type value in a NavDirections, whose action id and Bundle argument the
 * NavController reads.
 */
package com.obneren.standardbicycle.ui.rent.set

import android.os.Bundle

import androidx.navigation.NavDirections

import com.obneren.standardbicycle.R

class ChangeLoginPasswordFragmentDirections private constructor() {
  private data class ActionPhoneInputFragmentToForgetPasswordFragment(
    val type: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_phoneInputFragment_to_forgetPasswordFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Stored under the key "type", the name the destination reads it by.
      result.putInt("type", this.type)
      return result
    }
  }

  companion object {
    fun actionPhoneInputFragmentToForgetPasswordFragment(type: Int): NavDirections =
        ActionPhoneInputFragmentToForgetPasswordFragment(type)
  }
}

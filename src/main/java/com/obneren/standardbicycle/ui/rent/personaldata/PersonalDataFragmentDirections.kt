/*
 * Supplies an argument-free navigation action to the verify screen, identified only by its action
 * id.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obneren.standardbicycle.R

class PersonalDataFragmentDirections private constructor() {
  companion object {
    fun actionPersonalDataFragmentToVerifyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalDataFragment_to_verifyFragment)
  }
}

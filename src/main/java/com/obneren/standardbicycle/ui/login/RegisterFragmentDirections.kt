/*
 * Builds the navigation action to the validation-information destination; the private constructor
 * leaves the companion function as the only entry point.
 */
package com.obneren.standardbicycle.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obneren.standardbicycle.R

class RegisterFragmentDirections private constructor() {
    companion object {
        fun actionPhoneInputFragmentToValidationInformationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_phoneInputFragment_to_validationInformationFragment)
    }
}

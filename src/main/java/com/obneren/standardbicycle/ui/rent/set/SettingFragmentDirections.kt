/*
 * Supplies the navigation targets for leaving the settings screen; each function wraps one action
 * id that carries no arguments.
 */
package com.obneren.standardbicycle.ui.rent.set

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obneren.standardbicycle.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingFragmentToSuggestionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_suggestionFragment)

    fun actionSettingFragmentToChangeLoginPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_changeLoginPasswordFragment)
  }
}

/*
 * Builds the navigation action from the journey detail screen to the charge-rule screen. The class
 * only holds this factory and cannot be instantiated.
 */
package com.obneren.standardbicycle.ui.rent.journey

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obneren.standardbicycle.R

class JourneyDetailFragmentDirections private constructor() {
    companion object {
        fun actionJourneyDetailFragmentToChargeRuleFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_journeyDetailFragment_to_chargeRuleFragment)
    }
}

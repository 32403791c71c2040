/*
 * Holds the rent screen's navigation directions; its one factory returns the action leading to the
 * search destination.
 */
package com.obneren.standardbicycle.ui.rent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obneren.standardbicycle.R

class RentFragmentDirections private constructor() {
    companion object {
        fun actionRentFragmentToSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_rentFragment_to_searchFragment)
    }
}

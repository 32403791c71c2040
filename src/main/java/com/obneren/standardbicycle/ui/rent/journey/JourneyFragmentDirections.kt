/*
 * Builds the navigation action from the journey list to the journey detail screen and carries a
 * rent id with it.
 */
package com.obneren.standardbicycle.ui.rent.journey

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obneren.standardbicycle.R

class JourneyFragmentDirections private constructor() {
  companion object {
    fun actionJourneyFragmentToJourneyDetailFragment(RentId: Long = 0L): NavDirections =
        ActionJourneyFragmentToJourneyDetailFragment(RentId)
  }

  private data class ActionJourneyFragmentToJourneyDetailFragment(
    val RentId: Long = 0L
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The id travels in the Bundle under the key RentId and is 0 when no argument is given.
      result.putLong("RentId", this.RentId)
      return result
    }

    override fun getActionId(): Int = R.id.action_journeyFragment_to_journeyDetailFragment
  }
}

/*
 * Carries the rentId navigation argument for the journey detail screen. It is stored in a Bundle
 * under the key "RentId" and defaults to 0.
 */
package com.obneren.standardbicycle.ui.rent.journey

import android.os.Bundle
import androidx.navigation.NavArgs

data class JourneyDetailFragmentArgs(val rentId: Long = 0L) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("RentId", this.rentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JourneyDetailFragmentArgs {
            bundle.classLoader = JourneyDetailFragmentArgs::class.java.classLoader
            val __rentId : Long
            // A missing "RentId" key gives 0L, the same as the constructor default, rather than
            // failing.
            if (bundle.containsKey("RentId")) {
                __rentId = bundle.getLong("RentId")
            } else {
                __rentId = 0L
            }
            return JourneyDetailFragmentArgs(__rentId)
        }
    }
}

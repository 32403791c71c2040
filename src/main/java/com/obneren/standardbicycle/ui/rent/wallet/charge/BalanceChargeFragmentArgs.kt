/*
 * Holds the card number the charge screen needs, rebuilt from a navigation Bundle by fromBundle
 * and written back by toBundle under the same "cardNo" key, so the two round-trip.
 */
package com.obneren.standardbicycle.ui.rent.wallet.charge

import android.os.Bundle
import androidx.navigation.NavArgs

data class BalanceChargeFragmentArgs(
  val cardNo: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cardNo", this.cardNo)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BalanceChargeFragmentArgs {
      bundle.setClassLoader(BalanceChargeFragmentArgs::class.java.classLoader)
      val __cardNo : String?
      if (bundle.containsKey("cardNo")) {
        __cardNo = bundle.getString("cardNo")
        if (__cardNo == null) {
          throw IllegalArgumentException("Argument \"cardNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNo\" is missing and does not have an android:defaultValue")
      }
      return BalanceChargeFragmentArgs(__cardNo)
    }
  }
}

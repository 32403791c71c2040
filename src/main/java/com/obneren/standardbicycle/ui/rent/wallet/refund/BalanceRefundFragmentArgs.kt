/*
 * Carries the balance refund destination's two arguments and converts them to and from a Bundle
 * under the keys "money" and "cardNo". toBundle writes both strings. fromBundle reads them back:
 * it uses "0.00" when money is absent and throws IllegalArgumentException when cardNo is absent or
 * when either key holds null.
 */
package com.obneren.standardbicycle.ui.rent.wallet.refund

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * References a Navigation Argument.
 *
 * It can be used to access arguments passed to the destination associated with
 * the current navigation action.
 */
data class BalanceRefundFragmentArgs(
  val money: String = "0.00",
  val cardNo: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("money", this.money)
    result.putString("cardNo", this.cardNo)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BalanceRefundFragmentArgs {
      bundle.classLoader = BalanceRefundFragmentArgs::class.java.classLoader
      val __money : String?
      if (bundle.containsKey("money")) {
        __money = bundle.getString("money")
        if (__money == null) {
          throw IllegalArgumentException("Argument \"money\" is marked as non-null but was passed a null value.")
        }
      } else {
        __money = "0.00"
      }
      val __cardNo : String?
      if (bundle.containsKey("cardNo")) {
        __cardNo = bundle.getString("cardNo")
        if (__cardNo == null) {
          throw IllegalArgumentException("Argument \"cardNo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNo\" is missing and does not have an android:defaultValue")
      }
      return BalanceRefundFragmentArgs(__money, __cardNo)
    }
  }
}

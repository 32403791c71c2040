/*
 * Builds NavDirections for the navigation actions that leave the wallet home screen, for a caller
 * to pass to a NavController. Actions without arguments wrap only the action id in
 * ActionOnlyNavDirections. The two balance actions use private data classes that put their values
 * into a new Bundle under the "cardNo" and "money" keys. Because the constructor is private, the
 * companion factory functions are the only way in.
 */
package com.obneren.standardbicycle.ui.rent.wallet

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obneren.standardbicycle.R

class WalletHomeFragmentDirections private constructor() {
  private data class ActionWalletHomeFragmentToBalanceChargeFragment(
    val cardNo: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_walletHomeFragment_to_balanceChargeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("cardNo", this.cardNo)
      return result
    }
  }

  private data class ActionWalletHomeFragmentToBalanceRefundFragment(
    val money: String = "0.00",
    val cardNo: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_walletHomeFragment_to_balanceRefundFragment

    /**
     * These keys must match the argument names the destination reads; for example,
     * BalanceChargeFragmentArgs.fromBundle looks up "cardNo".
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("money", this.money)
      result.putString("cardNo", this.cardNo)
      return result
    }
  }

  companion object {
    fun actionWalletHomeFragmentToChargeDetailPagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_walletHomeFragment_to_chargeDetailPagerFragment)

    fun actionWalletHomeFragmentToBalanceChargeFragment(cardNo: String): NavDirections =
        ActionWalletHomeFragmentToBalanceChargeFragment(cardNo)

    fun actionWalletHomeFragmentToDepositFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_walletHomeFragment_to_depositFragment)

    fun actionWalletHomeFragmentToDepositRefundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_walletHomeFragment_to_depositRefundFragment)

    /**
     * Because money defaults to "0.00", a caller can pass only cardNo by name:
     * actionWalletHomeFragmentToBalanceRefundFragment(cardNo = "123") gives money "0.00".
     */
    fun actionWalletHomeFragmentToBalanceRefundFragment(money: String = "0.00", cardNo: String):
        NavDirections = ActionWalletHomeFragmentToBalanceRefundFragment(money, cardNo)
  }
}

/*
 * Builds the navigation action to the web view destination, putting a notification's id and isRead
 * flag into a Bundle under the keys "id" and "isRead".
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obneren.standardbicycle.R

class NotificationCenterFragmentDirections private constructor() {
  private data class ActionWebViewFragment(
    val id: Int,
    val isRead: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_webViewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("id", this.id)
      result.putInt("isRead", this.isRead)
      return result
    }
  }

  companion object {
    /**
     * Only way to obtain the action, because both classes here are private.
     */
    fun actionWebViewFragment(id: Int, isRead: Int): NavDirections =
        ActionWebViewFragment(id, isRead)
  }
}

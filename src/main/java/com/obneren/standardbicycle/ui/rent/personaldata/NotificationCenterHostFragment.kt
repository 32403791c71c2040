package com.obneren.standardbicycle.ui.rent.personaldata

import androidx.fragment.app.Fragment
import com.obneren.standardbicycle.R

/**
 * CenterHostActivity's page 11: holds the NavHostFragment of the messages graph
 * (NotificationCenterFragment → WebViewFragment).
 */
class NotificationCenterHostFragment : Fragment(R.layout.fragment_notification_center_host)

package com.obneren.standardbicycle.ui.rent.journey

import androidx.fragment.app.Fragment
import com.obneren.standardbicycle.R

/**
 * CenterHostActivity's page 6: holds the NavHostFragment of the journey graph
 * (JourneyFragment → JourneyDetailFragment → ChargeRuleFragment).
 */
class JourneyHostFragment : Fragment(R.layout.fragment_journey_host)

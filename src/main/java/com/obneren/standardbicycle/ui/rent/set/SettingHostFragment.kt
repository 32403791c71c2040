package com.obneren.standardbicycle.ui.rent.set

import androidx.fragment.app.Fragment
import com.obneren.standardbicycle.R

/**
 * CenterHostActivity's page 7: holds the NavHostFragment of the settings graph
 * (SettingFragment → SuggestionFragment, ChangeLoginPasswordFragment → ForgetPasswordFragment).
 */
class SettingHostFragment : Fragment(R.layout.fragment_setting_host)

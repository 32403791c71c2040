package com.obneren.standardbicycle.ui.rent.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obneren.standardbicycle.R

/**
 * CenterHostActivity's wallet page: a NavHostFragment for the wallet graph, which starts at
 * WalletHomeFragment.
 */
class WalletHostFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_wallet_host, container, false)
}

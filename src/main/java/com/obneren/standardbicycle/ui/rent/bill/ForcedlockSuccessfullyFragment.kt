/*
 * Displays a static success screen, where both the back arrow and the back text finish the hosting
 * activity rather than just leaving this fragment.
 */
package com.obneren.standardbicycle.ui.rent.bill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseFragment

class ForcedlockSuccessfullyFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated against the container without attaching it, because the fragment manager adds
        // the returned view itself.
        return inflater.inflate(R.layout.fragment_forcedlock_successfully, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
    }
}

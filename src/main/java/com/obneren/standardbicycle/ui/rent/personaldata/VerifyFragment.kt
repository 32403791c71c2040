/*
 * Shows the verification screen as a navigation destination. It binds the layout to a
 * UserCenterViewModel scoped to the host activity, and it goes back up the navigation stack when
 * that view model reports a successful verification or when the back icon is tapped.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.databinding.FragmentVerifyBinding
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel

class VerifyFragment : BaseFragment() {

    lateinit var binding: FragmentVerifyBinding
    /**
     * Scoped to the activity, so the same instance and its verifyResult are shared with the other
     * fragments of that activity.
     */
    val viewModel by activityViewModels<UserCenterViewModel> {
        InjectorUtils.provideUserCenterViewModelFactory()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            bindViewModel = viewModel
            initListeners()
            ivBack.setOnClickListener { findNavController().navigateUp() }
        }
        return binding.root
    }

    private fun initListeners() {
        // Null or false results are ignored, so only true shows the toast and leaves the screen.
        viewModel.verifyResult.observe(viewLifecycleOwner, {
            if(it != null && it){
                toast("实名认证成功")
                findNavController().navigateUp()
            }
        })
    }
}

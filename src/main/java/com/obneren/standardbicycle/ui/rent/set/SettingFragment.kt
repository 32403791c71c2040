/*
 * Builds the settings screen, whose buttons log out, clear the cache, open the about page and move
 * to the password-change and suggestion screens. Clicks call UserCenterViewModel, and results come
 * back through LiveData watched in initDataListeners. A logout result wipes user data and restarts
 * login, a cache value fills the size label, and a loading flag shows or hides the spinner.
 */
package com.obneren.standardbicycle.ui.rent.set

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obneren.libcommon.utils.AndroidUtils
import com.obneren.standardbicycle.APPApplication
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.databinding.FragmentSettingBinding
import com.obneren.standardbicycle.ui.AboutActivity
import com.obneren.standardbicycle.ui.login.LoginHostActivity
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel

class SettingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingBinding

    /**
     * Scoped to this fragment and built by the injector's factory on first access.
     */
    val viewModel: UserCenterViewModel by viewModels {
        InjectorUtils.provideUserCenterViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        // Ties data-bound views to the view lifecycle, not the fragment's, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.btLogout.setOnClickListener {
            createDialog("确定要退出吗？"){
                // The `!!` throws if no session is stored, so logging out assumes a signed-in
                // user.
                viewModel.loginOut(CommonUtils.session!!)
            }
        }
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.llClearCache.setOnClickListener {
            viewModel.clearCache()
        }
        binding.llAboutUs.setOnClickListener {
            startActivity(Intent(context,AboutActivity::class.java))
        }
        binding.llChangePassword.setOnClickListener {
            findNavController().navigate(SettingFragmentDirections.actionSettingFragmentToChangeLoginPasswordFragment())
        }
        binding.llSuggestion.setOnClickListener {
            val action =
                SettingFragmentDirections.actionSettingFragmentToSuggestionFragment()
            findNavController().navigate(action)
        }
        binding.tvVersion.text = "" + AndroidUtils.getPackageInfo(requireContext()).versionName.toString()
        // Requests the cache size, which is shown through the applicationCache observer below.
        viewModel.getCache()
        initDataListeners()
        return binding.root
    }

    private fun initDataListeners() {
        // Wipes stored user data and every tracked activity before opening login, so nothing
        // remains behind the login screen.
        viewModel.loginOut.observe(viewLifecycleOwner, Observer {
            CommonUtils.removeUserData()
            APPApplication.instance().clearActivity()
            LoginHostActivity.actionStart(requireContext())
            activity?.finish()
        })
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            // Null values are skipped, leaving the spinner as it was.
            it?.let { showLoading(it) }
        })
        viewModel.applicationCache.observe(viewLifecycleOwner, Observer {
            it?.let { binding.tvCacheMemory.text = it }
        })
    }
}

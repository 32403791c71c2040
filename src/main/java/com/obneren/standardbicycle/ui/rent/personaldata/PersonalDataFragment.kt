/*
 * Shows the user's personal data screen (avatar, phone number and real-name certification state)
 * and lets the user change each of them. When the view is created, the fragment inflates the
 * binding and builds the picture-source popup. It then fills the views from the user record cached
 * in KVUtil and attaches observers on the activity-scoped UserCenterViewModel. A picked image
 * arrives in onActivityResult, is kept in imageFile and is uploaded through the view model, and
 * the uploadResult observer then shows that same file as the avatar. Certification runs through an
 * activity-result launcher, and a positive result marks the label as certified and reloads login
 * info, which also refreshes the avatar.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.luck.picture.lib.PictureSelector
import com.obneren.libcommon.utils.KVUtil
import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.getColor
import com.obneren.standardbicycle.base.setImageUrl
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.base.useAlbum
import com.obneren.standardbicycle.base.useCamera
import com.obneren.standardbicycle.data.reqandresp.rent.UserInfo
import com.obneren.standardbicycle.databinding.FragmentPersonalDataBinding
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel
import com.obneren.standardbicycle.views.popup.PicSelectPopupView
import java.io.File

class PersonalDataFragment : BaseFragment() {

    // Shared with the hosting activity
    val viewModel: UserCenterViewModel by viewModels({ requireActivity() }) {
        InjectorUtils.provideUserCenterViewModelFactory()
    }
    /**
     * Assigned in onCreateView before any init method runs, so reading it earlier throws.
     */
    lateinit var binding: FragmentPersonalDataBinding
    /**
     * Stays null when nothing is cached under the key. The avatar then takes the else branch with
     * an empty URL, and the phone text stays empty.
     */
    var userInfo: UserInfo? = null

    lateinit var picSelectPopup: PicSelectPopupView

    /**
     * Written only in onActivityResult, just before the upload starts, and read by the
     * uploadResult observer. The avatar shown after an upload is therefore the last file picked.
     */
    private var imageFile: File? = null

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is started. The result code is ignored, and only a true VERIFY_NAME extra changes anything;
     * missing data or false leaves the label as it was.
     */
    private val startActivityForVerify =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.data?.getBooleanExtra("VERIFY_NAME", false)?.let { isVerify ->
                if (isVerify) {
                    binding.tvCertificationState.setTextColor(
                        getColor(
                            R.color.color_151916
                        )
                    )
                    binding.tvCertificationState.isEnabled = false
                    binding.tvCertificationState.text = "已认证"
                    binding.img.visibility = View.GONE
                    // The refresh feeds loginInfo, and its observer in initBindings reloads the
                    // avatar from the new user info.
                    viewModel.requestLoginInfo()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned first because all three init calls read the binding.
        binding = FragmentPersonalDataBinding.inflate(inflater, container, false)
        initViews()
        initBindings()
        initLiveDataListener()
        return binding.root
    }

    private fun initLiveDataListener() {
        viewModel.showLoading.observe(this.viewLifecycleOwner, {
            it?.let {
                showLoading(it)
            }
        })

        // The toast appears only on true, but the avatar is reset on false too, either to the
        // picked file or to an empty path when no file was picked.
        viewModel.uploadResult.observe(this.viewLifecycleOwner, {
            it?.let {
                if (it) {
                    toast("头像上传成功")
                }
                Log.d("img", imageFile?.absolutePath)
                // Avatar placeholder type follows the user's sex: 1, 2, otherwise 3
                when (userInfo?.sex) {
                    1 -> binding.ivAvatar?.setImageUrl(
                        imageFile?.absolutePath ?: "",
                        true,
                        1
                    )
                    2 -> binding.ivAvatar?.setImageUrl(
                        imageFile?.absolutePath ?: "",
                        true,
                        2
                    )
                    else -> binding.ivAvatar?.setImageUrl(
                        imageFile?.absolutePath ?: "",
                        true,
                        3
                    )
                }
            }
        })
    }

    private fun initViews() {
        // Only positions 0 and 1 start a picker, and any other position is ignored.
        picSelectPopup = PicSelectPopupView(requireContext()) { position: Int ->
            when (position) {
                0 -> useCamera(2)
                1 -> useAlbum(1)
            }
        }.apply {
            this.popupGravity = Gravity.BOTTOM
        }

    }

    private fun initBindings() {
        binding.apply {
            userInfo = KVUtil.getParcelableValue("KV_USER_DATA", UserInfo::class.java)
            when (userInfo?.sex) {
                1 -> ivAvatar?.setImageUrl(userInfo?.headImage ?: "", true, 1)
                2 -> ivAvatar?.setImageUrl(userInfo?.headImage ?: "", true, 2)
                else -> ivAvatar?.setImageUrl(userInfo?.headImage ?: "", true, 3)
            }
            // Only "0" leaves the label enabled. Disabled views deliver no clicks, so the click
            // listener set below can start verification only from that state.
            when (userInfo?.isCert) {
                "0" -> {
                    tvCertificationState.setTextColor(getColor(R.color.color_bb2b2b))
                    tvCertificationState.isEnabled = true
                    tvCertificationState.text = "未认证"
                }
                "1" -> {
                    tvCertificationState.setTextColor(getColor(R.color.color_151916))
                    tvCertificationState.isEnabled = false
                    binding.img.visibility = View.GONE
                    tvCertificationState.text = "已认证"
                }
                else -> {
                    tvCertificationState.isEnabled = false
                    binding.img.visibility = View.GONE
                    tvCertificationState.text = ""
                }
            }
            ivBack.setOnClickListener {
                activity?.finish()
            }
            tvPhone.text = userInfo?.loginAccount ?: ""
            ivAvatar.setOnClickListener {
                picSelectPopup.showPopupWindow()
            }
            // Observed for as long as the view lives, so every loginInfo update, including the one
            // requested after verification, redraws the avatar by sex.
            viewModel.loginInfo.observe(viewLifecycleOwner, { it ->
                it?.let {
                    when (it.userInfo?.sex) {
                        1 -> ivAvatar?.setImageUrl(it.userInfo?.headImage ?: "", true, 1)
                        2 -> ivAvatar?.setImageUrl(it.userInfo?.headImage ?: "", true, 2)
                        else -> ivAvatar?.setImageUrl(it.userInfo?.headImage ?: "", true, 3)

                    }

                }

            })
            // The view model outlives this view. A verification that already succeeded therefore
            // overrides the cached isCert state when the view is recreated.
            if (viewModel.verifyResult.value == true) {
                binding.tvCertificationState.setTextColor(getColor(R.color.color_151916))
                binding.tvCertificationState.isEnabled = false
                binding.tvCertificationState.text = "已认证"
                binding.img.visibility = View.GONE
            }
        }
        binding.mPhoneLinear.setOnClickListener {
            // An empty phone, such as when no user is cached, opens nothing.
            if (binding.tvPhone.text.isNotEmpty()) {
                val intent = Intent(context, ChangephoneNumber1Activity::class.java)
                intent.putExtra("phone", binding.tvPhone.text.toString())
                startActivity(intent)
            }
        }
        // Each string posted under this key replaces the phone text, so the next change-phone
        // screen receives the new value.
        LiveDataBus.get<String>("222222").observe(this.viewLifecycleOwner, {
            binding.tvPhone.text = it
        })
        binding.tvCertificationState.setOnClickListener {
            startActivityForVerify.launch(VerifyNameActivity.getStartIntent(requireContext()))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reaching this method is treated as a picture result. Results from the
        // verify launcher go to its own callback instead.
        if (resultCode == Activity.RESULT_OK) {
            val medias = PictureSelector.obtainMultipleResult(data)
            // Only the first media is used, and its compressed path becomes the file that is
            // uploaded and later shown.
            if (medias.size > 0) {
                val media = medias[0]
                imageFile = File(media.compressPath)
                viewModel.uploadHeadImage(imageFile!!)
            }
        }
    }
}

/*
 * Builds a fault report for a bike lock and hands it to RentViewModel.uploadFault: photos, the
 * lock QR number with its QR location, and the chosen fault tags. The QR number and location come
 * from the logged-in user's current rent or from ScanCodeActivity, which opens only after the
 * camera permission is granted. Photos arrive in onActivityResult from the camera or album picker
 * and are kept in listImg, which the image adapter shares. Bus events set inRent and
 * skipFaultWarning, which decide whether submit calls requestData at once or first shows a
 * confirmation dialog whose reply comes back over another bus event.
 */
package com.obneren.standardbicycle.ui.rent.fault

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.libcommon.utils.PictureSelectManager.useAlbum
import com.obneren.libcommon.utils.PictureSelectManager.useCamera
import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.adapters.FaultImgAdapter
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.databinding.FragmentUploadFaultBinding
import com.obneren.standardbicycle.ui.rent.bill.UploadFaultDialogFragment
import com.obneren.standardbicycle.ui.rent.scan.ScanCodeActivity
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.utilities.LiveDataBusX
import com.obneren.standardbicycle.viewmodels.RentViewModel
import com.obneren.standardbicycle.views.flowlayout.FlowAdapter
import com.obneren.standardbicycle.views.flowlayout.TagFlowLayout
import com.obneren.standardbicycle.views.popup.PicSelectPopupView
import java.io.File

class UploadFaultFragment:BaseFragment() {

    var inflaterLayout: LayoutInflater? = null
    lateinit var binding:FragmentUploadFaultBinding

    private val viewModel: RentViewModel by viewModels(
        factoryProducer = {
            InjectorUtils.provideRentViewModelFactory()
        }
    )

    private lateinit var flowAdapter: FlowAdapter

    private var skipFaultWarning = false

    private var inRent = 0

    private var location:Int?=null

    private var bkNo = ""

    /**
     * Built in onCreate around listImg itself, so the adapter and this fragment work on one list
     * instance.
     */
    private lateinit var imgAdapter:FaultImgAdapter

    /**
     * Holds absolute paths of the compressed photos, in the order they were added; requestData
     * rejects an empty list.
     */
    private val listImg:ArrayList<String> = ArrayList()

    private var imageFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView, so it exists before any view is built and
        // keeps listImg by reference.
        imgAdapter = FaultImgAdapter(listImg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflaterLayout = inflater
        binding = FragmentUploadFaultBinding.inflate(inflater,container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        initViews()

        // The fault tags come back through the faultBeans observer, which builds flowAdapter.
        viewModel.getFaultBeans()

        val user = CommonUtils.getLoginInfo()
        // A user with isRentBicycle == 2 gets location BIKE_LOCK and the QR number of the current rent, so
        // scanning is hidden. A missing lockQrNo leaves bkNo empty, which blocks submission.
        if (user?.isRentBicycle == 2){
            location = ScanCodeActivity.BIKE_LOCK
            binding.tvActionScan.visibility = View.GONE
            binding.tvBkNo.visibility = View.VISIBLE
            bkNo = user.bicycleRent?.lockQrNo ?:""
            binding.tvBkNo.text = "车锁二维码：$bkNo"
        }

        binding.rlScan.setOnClickListener {
            // Asks for CAMERA first; requestCamera opens the scanner only if the user grants it.
            requestCamera.launch(Manifest.permission.CAMERA)
        }

        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        imgAdapter.setOnItemClick(object :FaultImgAdapter.OnItemClick{
            // The adapter passes a flag; only false opens the camera with REQUEST_CAMERA, and true
            // does nothing.
            override fun onClick(isNull: Boolean) {
                if (!isNull){
                    useCamera(this@UploadFaultFragment,REQUEST_CAMERA)
                }
            }

            override fun delete(deletePosition: Int) {
                // Removes the path from the shared list by position, then hands the same list back
                // to the adapter.
                listImg.removeAt(deletePosition)
                imgAdapter.setData(listImg)
            }

        })

        binding.ivTakePhoto.setOnClickListener {
            picSelectPopup.showPopupWindow()
        }

        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerImg.layoutManager = manager
        binding.recyclerImg.adapter = imgAdapter

        binding.btSubmit.setOnClickListener(object : CommonClickListener(){
            override fun onSingleClick(v: View?) {
                // When inRent is 1 or 2 and skipFaultWarning has not been set, a dialog is shown instead of
                // submitting. Any other inRent value submits at once.
                if (inRent == 1 || inRent == 2){
                    if (skipFaultWarning){
                        requestData()
                    }else{
                        // The dialog gets inRent in its arguments; its confirmation arrives on the
                        // "UploadFaultDialogFragment" bus key and calls requestData.
                        val dialog = UploadFaultDialogFragment()
                        val bundle = Bundle()
                        bundle.putInt("inRent",inRent)
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager,"uploadFaultDialogFragment")
                    }
                }else{
                    requestData()
                }
            }
        })

        initDataListeners()

        return binding.root
    }

    private lateinit var picSelectPopup: PicSelectPopupView

    private fun initViews(){
        // Index 0 opens the camera and 1 opens the album; any other index is ignored. Both paths
        // end in onActivityResult.
        picSelectPopup = PicSelectPopupView(requireContext()) {
            when (it) {
                0 -> {
                    useCamera(this@UploadFaultFragment,REQUEST_CAMERA)
                }
                1 -> {
                    useAlbum(this@UploadFaultFragment,REQUEST_ALBUM)
                }
            }
        }
        picSelectPopup.popupGravity = Gravity.BOTTOM
        picSelectPopup.setView()
    }

    private fun initDataListeners() {
        // inRent stays 0 and skipFaultWarning stays false until these bus events arrive. Those defaults
        // decide how the submit button behaves.
        LiveDataBusX.get().with("FAULT_REPORT_UploadFaultFragment", Int::class.java).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                inRent = it
            }
        })
        LiveDataBusX.get().with("FAULT_REPORT_UploadFaultFragment2", Boolean::class.java).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                skipFaultWarning = it
            }
        })
        // Any non-null value, true or false, starts a submission.
        LiveDataBus.get<Boolean>("UploadFaultDialogFragment").observe(viewLifecycleOwner,androidx.lifecycle.Observer {
            if (it != null) {
                requestData()
            }
        })

        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                showLoading(it)
            }
        })

        viewModel.faultBeans.observe(viewLifecycleOwner, Observer {
            it?.let{
                flowAdapter = FlowAdapter(it)
                // Looked up through requireView; the observer is bound to viewLifecycleOwner, so
                // the view exists when it runs.
                val flowlayout: TagFlowLayout = requireView().findViewById(R.id.flowlayout)
                flowlayout.adapter = flowAdapter
            }
        })

        // Only a true result closes the screen; false or null leaves the form open for another
        // try.
        viewModel.uploadFaultResult.observe(viewLifecycleOwner, Observer {
            if (it == true){
                toast(this@UploadFaultFragment,"故障上报成功")
                activity?.finish()
            }
        })
    }

    /**
     * Both codes go to the picker, but onActivityResult only checks resultCode, so camera and
     * album results take the same path.
     */
    private val REQUEST_CAMERA = 2
    private val REQUEST_ALBUM = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancel, is ignored.
        when(resultCode){
            Activity.RESULT_OK -> {
                val selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                if (selectList.size <= 0){
                    return
                }

                // Only the first selected item is used, and its compressed path is stored. For
                // example, picking three album images adds one path.
                val localMedia = selectList[0]
                val imgUrl: String = localMedia.compressPath
                imageFile = File(imgUrl)
                listImg.add(imageFile!!.absolutePath)
                imgAdapter.notifyDataSetChanged()
                // Cleared after each new photo.
                viewModel.picUrl = null
            }

        }
    }


    /**
     * Checks run in order: photos, then bkNo, then location. The first failure shows a toast and
     * stops. For example, a user with one photo who has not scanned and is not renting still has
     * bkNo "", so the second toast shows and nothing is uploaded.
     */
    fun requestData(){
        if (listImg.size <= 0){
           toast(this,"请拍摄照片")
            return
        }
        if (bkNo.isEmpty()){
            toast(this,"请传入车辆编号")
            return
        }
        if (location == null){
           toast(this,"无二维码位置信息不可上传")
            return
        }
        // flowAdapter is assigned only when faultBeans emits; before that no fault can be chosen.
        val list = if (::flowAdapter.isInitialized) flowAdapter.chooseItems else HashSet()
        // location was checked for null above, so the !! here follows that check.
        viewModel.uploadFault(listImg,bkNo,list,location!!)

    }

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is created.
     */
    private val requestCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()){
        if (it) {
            startActionForCode.launch(ScanCodeActivity.getStartIntent(requireContext()))
        } else {
            toast(this, "扫码权限未同意，请开启相机权限")
        }
    }

    private val startActionForCode = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it?.data?.run {
            // The scanner sends its result as a serializable Triple; a missing extra or any other
            // type leaves bkNo and location unchanged.
            val resultCode = getSerializableExtra("scanResultCode")
            if (resultCode != null) {
                if (resultCode is Triple<*, *, *>) {
                    // second: lock QR number, third: QR code location
                    location = resultCode.third as Int
                    bkNo = resultCode.second as String
                    // Switches the header the same way as for a user already renting: the scan
                    // prompt is hidden and the scanned number shown.
                    binding.tvActionScan.visibility = View.GONE
                    binding.tvBkNo.visibility = View.VISIBLE
                    binding.tvBkNo.text = "车锁二维码：$bkNo"
                }
            }
        }
    }



}

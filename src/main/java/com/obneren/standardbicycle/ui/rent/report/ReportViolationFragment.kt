/*
 * Lets the user report a parking violation by choosing report types, taking photos, optionally
 * scanning the bike's lock code, and picking a spot on an AMap map whose centre is turned into an
 * address. onCreateView wires the views and observers, then asks for location permissions, and the
 * map is only set up once none of them is denied. Location fixes and map drags fill locateLatLng
 * and the address text, the scan result fills bkNo and mCodeLocation, and camera or album results
 * add paths to listImg, which FaultImgAdapter shows. Submit checks these values one by one before
 * passing them to RentViewModel.reportViolation, and LiveData observers show loading, errors and
 * success. The map view's lifecycle follows the fragment's resume, pause, destroy-view and save
 * callbacks.
 */
package com.obneren.standardbicycle.ui.rent.report

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.luck.picture.lib.PictureSelector
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.libcommon.utils.PictureSelectManager.useAlbum
import com.obneren.libcommon.utils.PictureSelectManager.useCamera
import com.obneren.liblbs.utils.LbsUtils
import com.obneren.liblbs.utils.MapUtils
import com.obneren.liblbs.utils.OnLocationReceivedListener
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.adapters.FaultImgAdapter
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.databinding.FragmentReportViolationBinding
import com.obneren.standardbicycle.ui.rent.OnCameraChangeListenerAdapter
import com.obneren.standardbicycle.ui.rent.scan.ScanCodeActivity
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.RentViewModel
import com.obneren.standardbicycle.views.flowlayout.ReportTypeFlowAdapter
import com.obneren.standardbicycle.views.flowlayout.TagFlowLayout
import com.obneren.standardbicycle.views.popup.PicSelectPopupView
import java.io.File

/**
 * 上报违规
 */
class ReportViolationFragment : BaseFragment(), AMap.OnMyLocationChangeListener {

    /**
     * Nullable because it is only set in onCreateView; callbacks that can run after the view is
     * gone read it through safe calls.
     */
    private var binding: FragmentReportViolationBinding? = null
    private val viewModel: RentViewModel by viewModels { InjectorUtils.provideRentViewModelFactory() }
    private lateinit var flowAdapter: ReportTypeFlowAdapter
    private var imageFile: File? = null
    private var mSavedInstanceState: Bundle? = null
    /**
     * Coordinate sent on submit. Location fixes set it until the user moves the map, and the
     * reverse-geocode result sets it to the coordinate whose address is shown.
     */
    private var locateLatLng: LatLng? = null
    /**
     * Latest device fix, updated on every fix whether or not the map was moved; the locate button
     * recentres on it.
     */
    private var mLocateLatLng: LatLng? = null
    /**
     * Set to true when any camera change finishes, which stops later fixes from overwriting
     * locateLatLng; the locate button sets it back to false.
     */
    private var isMove: Boolean = false
    private var mAMap: AMap? = null
    /**
     * Map centre at the last address lookup, used to skip lookups for drags of 30 metres or less.
     */
    private var gapLatLng: LatLng? = null
    private var mScreenMarker: Marker? = null
    private lateinit var picSelectPopup: PicSelectPopupView//选择图片的弹框
    private var bkNo: String = ""//违规车辆编号
    /**
     * Third element of the scan result; required on submit unless the cannot-recognise box is
     * checked.
     */
    private var mCodeLocation: Int? = null
    private lateinit var imgAdapter: FaultImgAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // listImg is a property initialiser, so it already exists here; the adapter and this
        // fragment share the same list instance.
        imgAdapter = FaultImgAdapter(listImg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentReportViolationBinding.inflate(inflater, container, false)
        this.binding = binding // read by initMapView, which runs at once when location is already allowed
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.bindViewModel = viewModel
        initViews()
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerImg.layoutManager = layoutManager
        binding.recyclerImg.adapter = imgAdapter
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        mSavedInstanceState = savedInstanceState
        // The permission callback reads mSavedInstanceState, which is why it is stored before this
        // launch.
        requestPermission.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
        // Clears isMove so the next fix can write locateLatLng again, then moves the camera to the
        // last fix; does nothing before the first fix arrives.
        binding.ivLocate.setOnClickListener {
            isMove = false
            mLocateLatLng?.let { it1 -> adjustMapAngle(it1) }
        }
        // Checked: scanning is disabled and only tv_action_scan1 shows. Unchecked: the
        // scanned-code text shows if an earlier scan filled it, otherwise the plain scan prompt
        // shows.
        binding.cbCanNotRecognition.setOnCheckedChangeListener { _, b ->
            binding.rlScan.isEnabled = !b
            if (b) {
                requireView().findViewById<TextView>(R.id.tv_action_scan).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_action_scan1).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_action_scan2).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_action_scan).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_action_scan1).visibility = View.GONE
                val textS = requireView().findViewById<TextView>(R.id.tv_action_scan2).text
                if (textS == null || textS.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_action_scan2).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_action_scan2).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_action_scan).visibility =
                        View.GONE
                }
            }
        }
        binding.mMapContainer.setScrollView(binding.mNestedScrollView)
        // The scanner opens only after camera permission is granted, through requestCamera.
        binding.rlScan.setOnClickListener {
            requestCamera.launch(Manifest.permission.CAMERA)
        }
        //拍照添加图片，删除图片
        imgAdapter.setOnItemClick(object :
            FaultImgAdapter.OnItemClick {
            // The camera opens only when notMore is false, with request code 2; the photo comes
            // back in onActivityResult.
            override fun onClick(notMore: Boolean) {
                if (!notMore) {
                    //添加
                    useCamera(this@ReportViolationFragment, 2)
                }
            }

            // Removes the path from the shared list and gives the list back to the adapter so it
            // redraws.
            override fun delete(pos: Int) {
                listImg.removeAt(pos)
                imgAdapter.setData(listImg)
            }
        })
        binding.btSubmit.setOnClickListener(object : CommonClickListener() {
            override fun onSingleClick(v: View?) {
                // Stays null when the cannot-recognise box is checked, so the bike number and code
                // location are only required when it is unchecked.
                var location: Int? = null
                if (!binding.cbCanNotRecognition.isChecked) {
                    if (bkNo.isBlank()) {
                        toast("请传入车辆编号");
                        return
                    }
                    if (mCodeLocation == null) {
                        toast("无二维码位置信息")
                        return
                    }
                    location = mCodeLocation!!
                }
                // flowAdapter is only assigned once report types arrive, so before that the
                // isInitialized check blocks submit instead of throwing.
                if (!::flowAdapter.isInitialized || flowAdapter.chooseItems.size == 0) {
                    toast("请选择举报类型")
                    return
                }
                if (listImg.size <= 0) {
                    toast("请拍照上传")
                    return
                }
                // The address is the reverse-geocoded text in tvLocation; submitting needs both it
                // and locateLatLng.
                val address = binding.tvLocation.text.toString()
                if (address.isBlank()) {
                    toast("位置信息为空，不可提交");
                    return
                }
                if (locateLatLng == null) {
                    toast("无定位信息，无法上传")
                    return
                }
                val latitude = locateLatLng!!.latitude
                val longitude = locateLatLng!!.longitude
                viewModel.reportViolation(
                    address,
                    bkNo,
                    listImg,
                    latitude,
                    location,
                    longitude,
                    flowAdapter.chooseItems,
                    CommonUtils.getSession()!!,
                    viewModel.reportInputText.value ?: ""
                )
            }
        })
        viewModel.getReportList()
        initDataListeners()
        this.binding = binding
        return binding.root
    }

    private fun initDataListeners() {
        viewModel.reportTypes.observe(viewLifecycleOwner, {
            if (it != null) {
                // Each new list of report types replaces the adapter, so any types chosen earlier
                // are dropped.
                flowAdapter = ReportTypeFlowAdapter(it)
                requireView().findViewById<TagFlowLayout>(R.id.flowlayout).adapter = flowAdapter
            }
        })
        viewModel.showLoading.observe(viewLifecycleOwner, {
            // Loading state changes are shown through a post on the root view instead of directly
            // inside the observer.
            if (it != null) binding?.root?.post { showLoading(it) }
        })
        viewModel.reportTypeFail.observe(viewLifecycleOwner, {
            if (it != null) toast(it)
        })
        viewModel.reportViolationResult.observe(viewLifecycleOwner, {
            // Only a true result closes the screen; false and null are ignored.
            if (it != null && it) {
                toast("上报成功")
                activity?.finish()
            }
        })
    }

    private fun initViews() {
        // Position 0 opens the camera with request code 2 and position 1 opens the album with
        // request code 1; both results come back in onActivityResult.
        picSelectPopup = PicSelectPopupView(requireContext()) { position: Int ->
            when (position) {
                0 -> {
                    //拍照
                    useCamera(this, 2)
                }
                1 -> {
                    //从相册选择
                    useAlbum(this, 1)
                }
            }
        }.apply { setPopupGravity(Gravity.BOTTOM) }
        picSelectPopup.setView()
    }


    private val requestCamera = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { accepted ->
        if (accepted) {
            //拥有权限，执行操作
            startActionForCode.launch(ScanCodeActivity.getStartIntent(requireContext()))
        } else {
            //拒绝权限
            toast("扫码权限未同意，请开启相机权限")
        }
    }

    /**
     * A result without a Triple under scanResultCode, such as a cancelled scan, changes nothing.
     * Otherwise the second element is the bike number and the third is the code location, and the
     * casts throw if their types differ.
     */
    private val startActionForCode = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->
        if (activityResult.data?.getSerializableExtra("scanResultCode") is Triple<*, *, *>) {
            val data = activityResult.data!!
                .getSerializableExtra("scanResultCode") as Triple<*, *, *>
            mCodeLocation = data.third as Int
            bkNo = data.second as String
            binding?.tvActionScan?.visibility = View.GONE
            binding?.tvActionScan2?.visibility = View.VISIBLE
            binding?.tvActionScan2?.text = "车锁二维码：${bkNo}"
        }
    }

    /**
     * Any denied entry returns early and leaves the map uninitialised. A null or empty map counts
     * as allowed. Example: {FINE=true, COARSE=false} returns early, so there is no map.
     */
    private val requestPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted: Map<String, Boolean>? ->
        if (granted != null) {
            for (entry in granted) {
                if (!entry.value) {
                    return@registerForActivityResult
                }
            }
        }
        initMapView(mSavedInstanceState)
    }

    private fun initMapView(savedInstanceState: Bundle?) {
        // The map is created only once; later calls reuse it and only register the listeners
        // again.
        if (mAMap == null) mAMap = MapUtils.initMap(binding?.mapView, savedInstanceState)
        // On each load, clears all overlays and adds the centre pin again.
        mAMap?.setOnMapLoadedListener {
            mAMap?.let {
                it.clear()
                addCenterMarkerToMap()
            }
        }//加大头针
        mAMap?.setOnMyLocationChangeListener(this)
        mAMap?.setOnCameraChangeListener(object : OnCameraChangeListenerAdapter() {
            // The first finished move only records gapLatLng. After that, a lookup runs only when
            // the centre has moved more than 30 m from the last lookup: a 20 m drag does nothing,
            // while a 45 m drag requests the address and moves gapLatLng.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                isMove = true
                //移动地图后调用
                val latLng = cameraPosition!!.target.clone()
                if (gapLatLng != null) {
                    val gapDistance = AMapUtils.calculateLineDistance(latLng, gapLatLng)
                    if (gapDistance > 30) {
                        gapLatLng = latLng.clone()
                        //取中心点坐标请求地址
                        this@ReportViolationFragment.findLocationByLatLng(latLng)
                    }
                } else {
                    //第一次移动地图
                    gapLatLng = latLng.clone()
                }
            }
        })
    }

    /**
     * On a result, locateLatLng is set to the looked-up point, so the submitted coordinate matches
     * the address shown in tvLocation.
     */
    private fun findLocationByLatLng(latLng: LatLng) {
        LbsUtils.requireLocationByLatLng(
            requireContext(),
            latLng,
            object : OnLocationReceivedListener {
                override fun onLocationReceived(result: String) {
                    if (result != null) {
                        locateLatLng = latLng
                        binding?.tvLocation?.text = result
                    }
                }
            })
    }

    /**
     * 在地图中心位置添加固定标记
     */
    private fun addCenterMarkerToMap() {
        mAMap?.let {
            // Without a camera target or a projection, no marker is added.
            val target: LatLng = it.cameraPosition?.target ?: return

            val point = (it.projection ?: return).toScreenLocation(target)

            // Removes the previous pin so that only one centre pin exists.
            mScreenMarker?.remove()

            // Placed by screen pixels at the point where the camera target appears, with its icon
            // centred on that point through the 0.5 anchor.
            mScreenMarker = it.addMarker(
                MarkerOptions().anchor(0.5f, 0.5f)
                    .infoWindowEnable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_coordinate))
            )
                .apply { setPositionByPixels(point.x, point.y) }

            mScreenMarker?.isClickable = false

            mScreenMarker?.setAutoOverturnInfoWindow(false)

            mScreenMarker?.setToTop()
        }
    }


    /**
     * The first fix, while locateLatLng is still null, centres the map and requests its address.
     * Until the user moves the map, every fix overwrites locateLatLng. mLocateLatLng always keeps
     * the latest fix for the locate button.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            val latitude = location.latitude //获取纬度
            val longitude = location.longitude //获取经度
            if (locateLatLng == null) {
                adjustMapAngle(location)
                this.findLocationByLatLng(LatLng(latitude, longitude))
            }
            if (!isMove) {
                locateLatLng = LatLng(latitude, longitude)
                Log.i(
                    TAG,
                    "定位回调---latitude:" + latitude + " +;longitude:" + longitude
                )
            }
            mLocateLatLng = LatLng(latitude, longitude)
        }
    }

    /**
     * 调整地图缩放，把定位点显示的中间
     * 传入的location为GPS定位信息
     */
    private fun adjustMapAngle(location: Location?) {
        location ?: return
        // The non-null assertion throws if the map was never created, as happens when a location
        // permission was denied.
        mAMap!!.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    location.latitude,
                    location.longitude
                ), 30f
            )
        )
    }

    /**
     * The locate button uses this overload; a null LatLng does nothing.
     */
    private fun adjustMapAngle(latLng: LatLng?) {
        latLng?.apply {
            mAMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(this, 30f))
        }
    }

    /**
     * Absolute paths of the compressed photos, shared with imgAdapter and sent on submit.
     */
    private val listImg: ArrayList<String> = ArrayList()

    /**
     * Handles camera and album results alike, without checking requestCode. Only the first
     * selected item is added, and violationPicUrl is reset to null after each added photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            //-1
            val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
            if (obtainMultipleResult.size > 0) {
                imageFile = File(obtainMultipleResult[0].compressPath)
                listImg.add(imageFile!!.absolutePath)
                imgAdapter.notifyDataSetChanged()
                viewModel.violationPicUrl = null
            }
        }
    }

    // 重写地图方法，保证地图的生命周期
    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.mapView?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the map's state in the same bundle that later comes back as savedInstanceState
        // and is passed on to MapUtils.initMap.
        binding?.mapView?.onSaveInstanceState(outState)
    }
}

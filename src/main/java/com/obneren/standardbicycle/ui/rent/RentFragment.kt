/*
 * Runs the bike-rental map screen: site markers on an AMap map, walk or ride routes to a tapped
 * site, and the scan-to-rent flow behind login, verification and wallet checks. RentViewModel
 * LiveData drives it: loginInfo fills loginInfoBean, which picks rent or return marker styles;
 * siteBeans adds markers; inRent binds ForegroundRentService and starts a per-second distance
 * refresh. Push messages enter through handlePushMessage and lead to parking, billing and
 * forced-lock screens. While riding, onMyLocationChange adds up distance in KVUtil "rentDistance"
 * and "locateLatLng", which the refresh loop re-reads. Route planning needs mFlagLatLng, set from
 * the center pin in handleClickPendingRoute.
 */
package com.obneren.standardbicycle.ui.rent

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Point
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.maps.model.animation.TranslateAnimation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.libcommon.utils.AndroidUtils
import com.obneren.libcommon.utils.KVUtil
import com.obneren.libcommon.utils.PixUtils
import com.obneren.liblbs.utils.LbsUtils
import com.obneren.liblbs.utils.amap.OnRouteSearchListenerAdapter
import com.obneren.liblbs.utils.amap.RideRouteOverlay
import com.obneren.liblbs.utils.amap.WalkRouteOverlay
import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.adapters.MyInfoWindowAdapter
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.setImageUrl
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean
import com.obneren.standardbicycle.data.reqandresp.rent.SiteBean
import com.obneren.standardbicycle.data.reqandresp.rent.UserInfo
import com.obneren.standardbicycle.databinding.FragmentRentBinding
import com.obneren.standardbicycle.service.rent.ForegroundRentService
import com.obneren.standardbicycle.ui.UpdatedVersionDialogFragment
import com.obneren.standardbicycle.ui.login.LoginHostActivity
import com.obneren.standardbicycle.ui.rent.bill.ForcedLockDialogFragment
import com.obneren.standardbicycle.ui.rent.bill.ShortRentDialogFragment
import com.obneren.standardbicycle.ui.rent.bill.TemporaryStopVehiclesDialogFragment
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.ui.rent.personaldata.VerifyNameActivity
import com.obneren.standardbicycle.ui.rent.scan.ScanCodeActivity
import com.obneren.standardbicycle.ui.rent.search.SearchActivity
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.utilities.LiveDataBusX
import com.obneren.standardbicycle.utilities.netUtil.NetWorkMonitorManager
import com.obneren.standardbicycle.utilities.netUtil.NetWorkState
import com.obneren.standardbicycle.viewmodels.RentViewModel
import com.obneren.standardbicycle.views.SiteView
import com.obneren.standardbicycle.views.popup.NavigatePopupView
import com.obneren.standardbicycle.views.popup.PopupMainServiceView
import com.obneren.standardbicycle.views.popup.RentDialogFragment
import com.xiaosu.lib.permission.PermissionCompat
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As the AMap.OnMyLocationChangeListener that initMapSet registers, this fragment receives every
 * location fix in onMyLocationChange.
 */
class RentFragment : BaseFragment(), AMap.OnMyLocationChangeListener {
    /**
     * Scoped to the host activity through requireActivity(), so every fragment of that activity
     * that asks the same way gets this one RentViewModel instance, built by the factory
     * RentViewModelFactoryProvider() returns.
     */
    internal val viewModel by viewModels<RentViewModel>({ requireActivity() }) { RentViewModelFactoryProvider() }
    /**
     * Set in onCreateView; nearly every read goes through safe calls, so a UI update is skipped
     * rather than failing when the binding is null.
     */
    internal var binding: FragmentRentBinding? = null
    /**
     * Cached login data: filled by the viewModel.loginInfo observer, or from
     * CommonUtils.getLoginInfo() when loading fails and nothing is cached yet. Marker styling,
     * isInRent, the scan checks and the return-bike branch read it.
     */
    private var loginInfoBean: LoginInfoBean? = null
    /**
     * Latest fix from onMyLocationChange. loadMarker reads it with !!, so a fix must have arrived
     * before that coroutine runs.
     */
    internal var locateLatLng: LatLng? = null
    /**
     * Used as the tel: URI by both makeCall and jumpToDial.
     */
    private val mPhoneNum: String = "01000000000"//电话号码

    private var mainServicePopup: PopupMainServiceView? = null
    /**
     * Built on first use by invoking the NavigatePopupFactory(this) instance; getNavigatePop hands
     * out this same popup each time.
     */
    private val navigatePop by lazy { NavigatePopupFactory(this)() }
    internal var mSavedInstanceState: Bundle? = null

    // 保存状态
    private var mSavedState: Bundle? = null
    /**
     * Several methods dereference it with !! (adjustMapAngle, startJumpAnimation,
     * addCenterMarkerToMap's inner calls), so the map must be assigned before those run.
     */
    internal var mAMap: AMap? = null
    /**
     * The site marker currently drawn as selected. handleClickMarker restores the previous one's
     * icon when a different marker is tapped, and resetRouteAndMarker redraws it with the normal
     * icon.
     */
    private var mClickedMarker: Marker? = null
    /**
     * Set when a searched location lies 600 m or more from the center pin. The next siteBeans
     * delivery clears it with compareAndSet, so the deferred route to the first marker runs once
     * only.
     */
    private val mPending = AtomicBoolean(false)
    /**
     * Scanner result: the "scanResultCode" extra is used only when it is a Triple, cast unchecked
     * to Triple<Int, String, Int>. The scan button is hidden while the rent request runs and shown
     * again by the sendRentRequestFail observer.
     */
    private val startActionForCode =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.data?.apply {
                getSerializableExtra("scanResultCode")?.apply {
                    if (this is Triple<*, *, *>) {
                        binding?.mainRentLayout?.btScan?.visibility = View.GONE
                        @Suppress("UNCHECKED_CAST") viewModel.sendRentRequest(this as Triple<Int, String, Int>)
                    }
                }
            }
        }

    internal var loadedNearbySites: Boolean = false
    private val requestCamera =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // loadnot=false makes the next initData skip getLoginInfo once, for example in
            // onResume after the scanner returns. initData then resets the flag.
            if (it) {
                loadnot = false
                startActionForCode.launch(
                    ScanCodeActivity.getStartIntent(requireContext())
                )
            } else toast("扫码权限未同意，请开启相机权限")
        }
    /**
     * Running ride distance in meters, reloaded from "rentDistance" before each update in
     * onMyLocationChange.
     */
    private var distance: Double = 0.0
    private var distanceStr = "0米"
    /**
     * Guards a one-time reset: the first fix while not riding clears the stored ride distance and
     * anchor point.
     */
    private var isFirst = true

    /**
     * Keeps the binder on connect. The disconnect callback does nothing, so rentBinder keeps the
     * old binder after the service goes away.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            rentBinder = service as ForegroundRentService.RentServiceBinder
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
        }
    }

    /**
     * lateinit, so reading it before onServiceConnected has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rentBinder: ForegroundRentService.RentServiceBinder
    /**
     * True between bindService and unbindService, so each bind is matched by one unbind whichever
     * path tears it down.
     */
    private var serviceBind: Boolean = false
    /**
     * The distance refresh loop from startRefreshDistance; cancelling it is the only way that loop
     * ends.
     */
    private var job: Job? = null
    /**
     * Registers this fragment with NetWorkMonitorManager; the matching unregister happens in
     * onDestroy.
     */
    override fun onStart() {
        super.onStart()
        NetWorkMonitorManager.getInstance().register(this)
    }

    /**
     * Does nothing unless bound. Otherwise it unbinds, cancels the refresh loop and stops the
     * foreground location service, the same steps the inRent observer takes when riding ends.
     */
    fun stopService() {
        if (serviceBind) {
            activity?.unbindService(connection)
            job?.cancel()
            job = null
            serviceBind = false
            ForegroundRentService.stopLocationService(requireContext())
        }
    }

    /**
     * On grant the number is called directly; on denial a toast is shown and the dialer opens with
     * the number filled in, so the user can still place the call by hand.
     */
    private val requestCallPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it != null) {
                if (it) {
                    makeCall()
                } else {
                    toast("权限未通过，请您自行拨通号码")
                    jumpToDial()
                }
            }
        }

    /**
     * Time of the last accepted scan tap. A tap is accepted only when more than TIME_INTERVAL ms
     * have passed: with taps at 0, 800 and 1200 ms, the 800 ms tap is dropped and the 1200 ms tap
     * goes through, and a gap of exactly 1000 ms is also dropped.
     */
    private var mLastClickTime: Long = 0
    private val TIME_INTERVAL = 1000L

    fun getTIME_INTERVAL(): Long {
        return TIME_INTERVAL
    }

    /**
     * Returns false for a null or blank session, after showing a toast and opening the login
     * screen.
     */
    private fun judgeLogin(): Boolean {
        if (CommonUtils.getSession().isNullOrBlank()) {
            toast("请先登录")
            LoginHostActivity.actionStart(requireContext())
            return false
        }
        return true
    }

    /**
     * A null loginInfo re-runs initData, which may fetch it again, and reports a network failure.
     * Verification passes only when isCert equals "1"; any other value, null included, opens
     * VerifyNameActivity.
     */
    private fun judgeVerify(): Boolean {
        if (viewModel.loginInfo.value == null) {
            initData()
            toast(" 网络连接失败，请检查网络！ ")
            return false
        }
        if (viewModel.loginInfo.value?.userInfo?.isCert != "1") {
            toast(" 请先实名认证 ")
            startActivity(VerifyNameActivity.getStartIntentPostingResult(requireContext()))
            return false
        }
        return true
    }

    /**
     * Chooses a dialog by bicycleStauts: "2" opens RentDialogFragment with mBoolean true, "8"
     * opens it with mBoolean false, and "5" opens ForcedLockDialogFragment only when unlockStatus
     * is 1. Any other status, or a null loginInfo, does nothing.
     */
    private val ridingActionClickListener = object : CommonClickListener() {
        override fun onSingleClick(view: View?) {
            if (viewModel.loginInfo.value?.bicycleStauts == "2") {
                RentDialogFragment().apply {
                    this.arguments = bundleOf("mBoolean" to true)
                }.show(childFragmentManager, "rentDialogFragment")
            } else if (viewModel.loginInfo.value?.bicycleStauts == "8") {
                RentDialogFragment().apply {
                    this.arguments = bundleOf("mBoolean" to false)
                }.show(childFragmentManager, "rentDialogFragment")
            } else if (viewModel.loginInfo.value?.bicycleStauts == "5" && viewModel.loginInfo.value?.unlockStatus == 1) {
                ForcedLockDialogFragment().show(
                    childFragmentManager, "forcedLockDialogFragment"
                )
            }
        }

    }

    /**
     * Exposes the same listener instance that linAction and tvAction use.
     */
    fun getRidingActionClickListener(): CommonClickListener {
        return ridingActionClickListener
    }

    /**
     * Builds the binding, wires the views and requests location permission. Observers are
     * registered only after that, because their callbacks write into the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentRentBinding>(
            inflater,
            R.layout.fragment_rent,
            container,
            false
        ).apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
            mSavedState = savedInstanceState
            viewModel = this@RentFragment.viewModel
            this@RentFragment.mSavedInstanceState = savedInstanceState
            initViews(this)

            // Checks run in order: network, login, real-name verification, deposit and balance,
            // then camera permission. Each failed check returns early with its own toast or
            // screen.
            mainRentLayout.btScan.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - mLastClickTime > getTIME_INTERVAL()) {
                    mLastClickTime = currentTime
                    if (!AndroidUtils.isNetworkConnected(requireContext())) {
                        toast(" 网络连接失败，请检查网络设置！")
                        return@setOnClickListener
                    }
                    if (!judgeLogin()) {
                        return@setOnClickListener
                    }
                    if (!judgeVerify()) {
                        return@setOnClickListener
                    }

                    // loginInfoBean is filled from viewModel.loginInfo by its observer, so it is
                    // set once judgeVerify has passed. When isFree() is 0, both foregift > 0 and
                    // balance >= minBalance are required. Otherwise only the balance is checked.
                    // Example: balance 5 with minBalance 10 sends the user to WALLET_PAGE.
                    if (loginInfoBean?.userInfo?.isFree == 0) {
                        if (loginInfoBean?.userInfo?.foregift!! <= 0) {
                            toast(" 请先交押金！")
                            startActivity(CenterHostActivity.getStartIntent(requireContext(), CenterHostActivity.WALLET_PAGE))

                            return@setOnClickListener
                        }
                        if (loginInfoBean?.userInfo?.balance!! < loginInfoBean?.minBalance!!) {
                            toast(" 余额不足！")
                            startActivity(CenterHostActivity.getStartIntent(requireContext(), CenterHostActivity.WALLET_PAGE))


                            return@setOnClickListener
                        }
                    } else {
                        if (loginInfoBean?.userInfo?.balance!! < loginInfoBean?.minBalance!!) {
                            toast(" 余额不足！")
                            startActivity(CenterHostActivity.getStartIntent(requireContext(), CenterHostActivity.WALLET_PAGE))

                            return@setOnClickListener
                        }
                    }
                    // The result arrives in requestCamera, which sets the one-time loadnot skip
                    // and starts the scanner.
                    requestCamera.launch(Manifest.permission.CAMERA)
                }
            }


            // Boolean events posted on the "RentDialogFragment" bus key go to ParkStateObserver
            // for as long as this view lives.
            LiveDataBus.get<Boolean>("RentDialogFragment").observe(viewLifecycleOwner, ParkStateObserver(this))
            mainRentLayout.ridingLayout.billingRules.setOnClickListener {
                startActivity(CenterHostActivity.getStartIntent(requireContext(), CenterHostActivity.BILLINGRULES))
            }
            mainRentLayout.ridingLayout.linAction.setOnClickListener(ridingActionClickListener)
            mainRentLayout.ridingLayout.tvAction.setOnClickListener(ridingActionClickListener)

            // Asked at every view creation; MapPermissionCallback receives the outcome.
            requestMapPermission()

            // The layout's clickListener variable receives a DrawerItemClickListener built from
            // this binding, the fragment and the saved state.
            clickListener = DrawerItemClickListener(this, this@RentFragment, savedInstanceState)
        }
        initLiveDataListeners()
        // The answer arrives later through the upgradeInfo observer.
        viewModel.checkUpgrade()
        return binding?.root
    }


    /**
     * Requests fine and coarse location together with retry enabled; MapPermissionCallback handles
     * the outcome. The locate button's MapPermissionClickListener also calls this method.
     */
    internal fun requestMapPermission() {
        PermissionCompat.create(requireContext())
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .retry(true)
            .callBack(MapPermissionCallback(this))
            .build()
            .request()
    }


    private fun initLiveDataListeners() {
        // After verification, a user whose isFree is 0 and whose foregift is 0 or less is sent
        // straight to the wallet page.
        LiveDataBus.get<Int>("VerifyNameActivity").observe(viewLifecycleOwner, Observer {
            if (loginInfoBean?.userInfo?.isFree == 0) {
                if (loginInfoBean?.userInfo?.foregift!! <= 0) {
                    startActivity(CenterHostActivity.getStartIntent(requireContext(), CenterHostActivity.WALLET_PAGE))


                }
            }

        })

        // 是否在租车
        viewModel.inRent.observe(viewLifecycleOwner, Observer {
            // True starts the foreground location service on every delivery, but binds and starts
            // the distance loop only when not yet bound. False undoes all of it, the same teardown
            // as stopService.
            if (it) {
                ForegroundRentService.startForegroundLocationService(requireContext())
                if (!serviceBind) {
                    val intent =
                        Intent(requireContext(), ForegroundRentService::class.java)
                    activity?.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                    serviceBind = true
                    startRefreshDistance()
                }
            } else {
                if (serviceBind) {
                    activity?.unbindService(connection)
                    job?.cancel()
                    job = null
                    serviceBind = false
                    ForegroundRentService.stopLocationService(requireContext())
                }
            }
        })
        // The "-147" code gets its own dialog and any other text is toasted. Either way the scan
        // button hidden by startActionForCode becomes visible again.
        viewModel.sendRentRequestFail.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it == "-147") {
                    TemporaryStopVehiclesDialogFragment().show(
                        childFragmentManager, "temporaryStopVehiclesDialogFragment"
                    )
                } else toast(it)
                binding?.mainRentLayout?.btScan?.visibility = View.VISIBLE
            }
        })
        // Shows or hides the progress bar, its text and the status container together.
        viewModel.inRequestRent.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding?.mainRentLayout?.statusInclude?.progressBar?.visibility = View.VISIBLE
                binding?.mainRentLayout?.statusInclude?.tvProgress?.visibility = View.VISIBLE
                binding?.mainRentLayout?.statusInclude?.mLinearLayout?.visibility = View.VISIBLE
            } else {
                binding?.mainRentLayout?.statusInclude?.progressBar?.visibility = View.GONE
                binding?.mainRentLayout?.statusInclude?.tvProgress?.visibility = View.GONE
                binding?.mainRentLayout?.statusInclude?.mLinearLayout?.visibility = View.GONE
            }
        })
        // A null value is ignored. Otherwise the info is persisted through CommonUtils, cached in
        // loginInfoBean and shown in the drawer.
        viewModel.loginInfo.observe(
            viewLifecycleOwner,
            Observer { loginInfo ->
                if (loginInfo != null) {
                    CommonUtils.saveLoginInfo(loginInfo)
                    loginInfoBean = loginInfo
                    refreshPersonalData(loginInfo.userInfo)
                }
            }
        )
        // Falls back to the stored copy only when nothing is cached, so newer in-memory data
        // survives a failed refresh.
        viewModel.loginInfoFail.observe(viewLifecycleOwner, Observer {
            Log.e(TAG, "viewModel.loginInfoFail" + it)

            if (loginInfoBean == null) {
                loginInfoBean = CommonUtils.getLoginInfo()
                refreshPersonalData(loginInfoBean?.userInfo)
            }
        })

        // Markers are appended, not replaced; each caller of getNearbySites first clears
        // mMarkerList. A pending search route then targets the first marker of the new batch.
        viewModel.siteBeans.observe(viewLifecycleOwner, Observer {
            it?.run {
                addSiteMarkers(this)
                if (mPending.compareAndSet(true, false)) {
                    mMarkerList.getOrNull(0)?.run {
                        handleClickPendingRoute(this)
                    }
                }
            }
        })
        // Shows the update dialog with the upgrade info under the "ben" argument.
        viewModel.upgradeInfo.observe(viewLifecycleOwner, Observer {
            UpdatedVersionDialogFragment().apply {
                arguments =
                    Bundle().apply { putSerializable("ben", it) }
            }.show(childFragmentManager, "PrivacyProtocolDialogFrament")
        })
        viewModel.siteFail.observe(viewLifecycleOwner, Observer {
            if (it != null) toast(it)
        })
        // A site picked in SearchActivity moves the camera only when both coordinates are present.
        viewModel.observableSiteBean.observe(viewLifecycleOwner, Observer {
            if (it != null && it.latitude != null && it.longitude != null) {
                adjustMapAngle(
                    LatLng(
                        it.latitude!!.toDouble(),
                        it.longitude!!.toDouble()
                    )
                )
            }
        })

        viewModel.rentFee.observe(viewLifecycleOwner, JourneyMoneyObserver)
        viewModel.rentTimeStr.observe(viewLifecycleOwner, JourneyTimeObserver)

        // The distance is measured from the center pin's position read before the camera moves.
        // Under 600 m, a route to the first loaded marker starts at once; otherwise mPending
        // defers it to the next site load. Example: 450 m routes now, 800 m waits. With no center
        // pin the whole block, camera move included, is skipped.
        viewModel.observableSiteLocationBean.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                it.point?.run {
                    val latLng = LatLng(
                        this.latitude,
                        this.longitude
                    )
                    this@RentFragment.mScreenMarker?.position?.run s@{
                        adjustMapAngle(latLng)
                        if (AMapUtils.calculateLineDistance(
                                this@s,
                                latLng
                            ) < 600
                        ) {
                            if (mMarkerList.size > 0) {
                                mMarkerList[0]?.run {
                                    handleClickPendingRoute(this@run)
                                }

                            }
                        } else this@RentFragment.mPending.set(true)
                    }
                }

            }
        })
    }

    /**
     * Timer started when a parking application succeeds; a PARK_SUCCESS push cancels it.
     */
    private var parkWaitJob: Job? = null
    private fun startRefreshDistance() {
        job = lifecycleScope.launch {
            // The loop runs until job is cancelled, which happens in stopService or when inRent
            // turns false. Each pass refreshes rent data, runs awaitOneSecond on IO, then shows the
            // stored distance.
            repeat(Int.MAX_VALUE) {
                viewModel.refreshRentData()
                withContext(Dispatchers.IO) {
                    awaitOneSecond()
                }
                binding?.mainRentLayout?.ridingLayout?.tvRidingDistance?.text = (
                        kotlin.run {
                            KVUtil.getDouble("rentDistance")
                                .let {
                                    // String.format with "%.0f" rounds half up, so 2500 m shows as
                                    // "3公里", and 1000 m, not being over 1000, stays "1000米".
                                    if (it > 1000.0) {
                                        "${
                                            String.format(
                                                "%.0f",
                                                it / 1000.0
                                            )
                                        }公里"
                                    } else "${String.format("%.0f", it)}米"
                                }
                        })
            }
        }
    }

    /**
     * A non-null user is also stored in KVUtil under "KV_USER_DATA". The avatar variant argument
     * is 1 or 2 from sex, and 3 for any other value or a null user.
     */
    private fun refreshPersonalData(userInfo: UserInfo?) {
        if (userInfo != null) {
            KVUtil.putParcelable("KV_USER_DATA", userInfo)
        }
        when (userInfo?.sex) {
            1 -> binding?.userCenterLayout?.ivAvatar?.setImageUrl(
                userInfo.headImage ?: "",
                true,
                1
            )
            2 -> binding?.userCenterLayout?.ivAvatar?.setImageUrl(
                userInfo.headImage ?: "",
                true,
                2
            )
            else -> binding?.userCenterLayout?.ivAvatar?.setImageUrl(
                userInfo?.headImage ?: "", true, 3
            )
        }
        // replaceRange(3, 7, "****") replaces characters 3 through 6: "abcdefghijk" becomes
        // "abc****hijk".
        if (userInfo?.loginAccount != null) {
            binding?.userCenterLayout?.tvPhone?.text =
                userInfo.loginAccount?.replaceRange(3, 7, "****")
        }
        // Only "0" selects the first label; every other value, null included, selects the second.
        if (userInfo?.isCert == "0") {
            binding?.userCenterLayout?.tvVerifyState?.text = "未认证"
        } else {
            binding?.userCenterLayout?.tvVerifyState?.text = "已认证"
        }
    }

    /**
     * Each site becomes a 39×44 dp SiteView rendered into a marker icon. The return icon with
     * freePileNum is used only when logged in with isRentBicycle equal to 2; otherwise the rent
     * icon with bikeTotalNum is used. Negative counts show as "0", so -3 shows "0". Each marker
     * carries its SiteBean as its object for the click and info-window code. A null marker is
     * still appended when the map is missing, and a site without coordinates gets no position.
     */
    private fun addSiteMarkers(it: List<SiteBean>?) {
        it?.apply {
            forEach { siteBean ->
                val loginInfo = loginInfoBean
                val options = MarkerOptions()
                val markerView = SiteView(requireContext())
                markerView.layoutParams =
                    ViewGroup.LayoutParams(PixUtils.dp2px(39), PixUtils.dp2px(44))
                var marker: Marker? = null
                if (loginInfo != null) {
                    if (loginInfo.isRentBicycle != 2) {
                        markerView.setBackgroundResource(R.drawable.ic_site_rent)
                        markerView.showNum = (if (siteBean.bikeTotalNum < 0) 0 else siteBean.bikeTotalNum).toString()
                        options.icon(BitmapDescriptorFactory.fromView(markerView))
                        if (siteBean.latitude != null && siteBean.longitude != null)
                            options.position(
                                LatLng(
                                    siteBean.latitude!!.toDouble(),
                                    siteBean.longitude!!.toDouble()
                                )
                            )
                        options.draggable(false)
                        options.setFlat(true)
                        marker = mAMap?.addMarker(options)
                        marker?.`object` = siteBean
                        mMarkerList.add(marker)
                    } else {
                        markerView.setBackgroundResource(R.drawable.ic_site_return)
                        markerView.showNum = (if (siteBean.freePileNum!! < 0) 0 else siteBean.freePileNum!!).toString()
                        options.icon(BitmapDescriptorFactory.fromView(markerView))
                        if (siteBean.latitude != null && siteBean.longitude != null)
                            options.position(
                                LatLng(
                                    siteBean.latitude!!.toDouble(),
                                    siteBean.longitude!!.toDouble()
                                )
                            )
                        options.draggable(false)
                        options.setFlat(true)
                        marker = mAMap?.addMarker(options)
                        marker?.`object` = siteBean
                        // 关闭自动翻转
                        marker?.setAutoOverturnInfoWindow(false)
                        mMarkerList.add(marker)
                    }
                } else {
                    markerView.setBackgroundResource(R.drawable.ic_site_rent)
                    markerView.showNum = (if (siteBean.bikeTotalNum < 0) 0 else siteBean.bikeTotalNum).toString()
                    options.icon(BitmapDescriptorFactory.fromView(markerView))
                    if (siteBean.latitude != null && siteBean.longitude != null)
                        options.position(
                            LatLng(
                                siteBean.latitude!!.toDouble(),
                                siteBean.longitude!!.toDouble()
                            )
                        )
                    options.draggable(false)
                    options.setFlat(true)
                    marker = mAMap?.addMarker(options)
                    marker?.`object` = siteBean
                    mMarkerList.add(marker)
                }
            }
        }
    }


    /**
     * True means initData fetches login info; false skips one fetch and is then reset. The public
     * accessors let other classes set that one-time skip.
     */
    private var loadnot = true
    fun getLoadnot(): Boolean {
        return loadnot
    }

    fun setLoadnot(loadnot: Boolean) {
        this.loadnot = loadnot
    }

    /**
     * False from a parking application success until the park timeout or a PARK_SUCCESS push;
     * onResume skips initData while it is false.
     */
    private var parkWaitFinished = true

    /**
     * Both extras are checked independently, so a result carrying a site and a tip updates both
     * observables.
     */
    private val startSearchActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.data?.apply {
                getParcelableExtra<SiteBean>("searchResult")?.let { siteBean ->
                    viewModel.observableSiteBean.value = siteBean
                }
                getParcelableExtra<Tip>("searchLocate")?.let { tip ->
                    viewModel.observableSiteLocationBean.value = tip
                }
            }
        }

    /**
     * loginState is posted, so observers see it asynchronously. A null or empty session marks the
     * user logged out and fetches nothing.
     */
    internal fun initData() {
        if (CommonUtils.getSession().isNullOrEmpty()) {
            viewModel.loginState.postValue(false)
        } else {
            viewModel.loginState.postValue(true)
            if (loadnot) {
                viewModel.getLoginInfo()
            } else {
                loadnot = true
            }
        }

    }

    /**
     * Site markers in the order added, possibly with nulls. Index 0 is the target of deferred
     * search routes, and the list is cleared before each reload.
     */
    private val mMarkerList: MutableList<Marker?> = ArrayList()

    private fun initViews(binding: FragmentRentBinding) {
        // Type 1 posts unlockStatus, then opens UPLOAD_FAULT. Type 2 opens REPORT_VIOLATION. Both
        // need a session. Type 3 asks for call permission. The popup always closes.
        mainServicePopup = PopupMainServiceView(requireContext()) { type: Int ->
            when (type) {
                1 -> {
                    if (judgeLogin()) {
                        LiveDataBusX.get()
                            .with("FAULT_REPORT_UploadFaultFragment", Int::class.java)
                            .value = viewModel.loginInfo.value?.unlockStatus
                        startActivity(CenterHostActivity.getStartIntent(requireContext(), CenterHostActivity.UPLOAD_FAULT))
                    }
                    mainServicePopup?.dismiss()
                }
                2 -> {
                    if (judgeLogin()) {
                        startActivity(CenterHostActivity.getStartIntent(requireContext(), CenterHostActivity.REPORT_VIOLATION))
                    }
                    mainServicePopup?.dismiss()
                }
                3 -> {
                    requestCallPermission.launch(Manifest.permission.CALL_PHONE)
                    mainServicePopup?.dismiss()
                }
            }
        }.apply {
            this.setPopupGravity(Gravity.BOTTOM)
        }
        // The service popup built above opens at the bottom of the screen.
        binding.mainRentLayout.ibService.setOnClickListener {
            mainServicePopup?.showPopupWindow()
        }

        binding.mainRentLayout.statusInclude.tvActionLogin.setOnClickListener {
            LoginHostActivity.actionStart(requireContext())
        }

        binding.mainRentLayout.ibLocate.setOnClickListener(MapPermissionClickListener(this@RentFragment))
        // Kept locked closed so swiping cannot open the drawer; only ivCenter opens it after the
        // login check. It is unlocked while open so it can be swiped shut, and locked again on
        // close.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                // Fetches login info on open only when a session exists and none has loaded yet.
                if (CommonUtils.getSession() != null && viewModel.loginInfo.value == null) {
                    viewModel.getLoginInfo()
                }
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        })

        binding.mainRentLayout.ivCenter.setOnClickListener {
            if (!judgeLogin()) {
                return@setOnClickListener
            }
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.mainRentLayout.fyMessage.setOnClickListener {
            startActivity(CenterHostActivity.getStartIntent(requireContext(), CenterHostActivity.MESSAGE))
        }
    }

    /**
     * Jumps the camera, without animation, to zoom level 15 on the point; a null point is ignored.
     */
    internal fun adjustMapAngle(latLng: LatLng?) {
        if (latLng == null) {
            return
        }
        mAMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15F))
    }

    private fun adjustMapAngle(location: Location?) {
        if (location == null) {
            return
        }
        adjustMapAngle(LatLng(location.latitude, location.longitude))
    }

    /**
     * These accessors let other classes read and change the parking-wait flag and job.
     */
    fun getParkWaitFinished(): Boolean {
        return parkWaitFinished
    }

    fun setParkWaitFinished(parkWaitFinished: Boolean) {
        this.parkWaitFinished = parkWaitFinished
    }

    fun getParkWaitJob(): Job? {
        return parkWaitJob
    }

    fun setParkWaitJob(parkWaitJob: Job?) {
        this.parkWaitJob = parkWaitJob
    }


    /**
     * Dispatches on pushType; any type not tested below is ignored.
     */
    fun handlePushMessage(
        receiveBean: ReceivePushBean,
    ) {

        // Refreshes login state and opens the forced-lock page.
        if (receiveBean.pushType == Constant.ReceiveType.FORCEDLOCK) {
            initData()
            startActivity(CenterHostActivity.getStartIntent(requireContext(), CenterHostActivity.FORCED_LOCK))
        }

        else if (receiveBean.pushType == Constant.ReceiveType.APPLY_FOR_PARK_SUCCESS) {
            // 临停申请成功，等待关锁
            parkWaitFinished = false
            viewModel.closeJob()
            viewModel.tvProgressText.postValue("申请成功,请关锁")
            viewModel.progressbar.postValue(false)
            // awaitParkTimeout runs on the IO dispatcher; when it returns, the progress text,
            // loading state and button text are reset. Cancelling the job from the PARK_SUCCESS
            // branch stops it before that reset runs.
            parkWaitJob = lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    awaitParkTimeout()
                }
                parkWaitFinished = true
                viewModel.tvProgressText.postValue("")
                viewModel.showLoading.postValue(false)
                viewModel.rentBtText.postValue("申请临停")
            }
        } else if (receiveBean.pushType == Constant.ReceiveType.PARK_UNLOCK_SUCCESS) {
            // Stops the view model job and reloads login info.
            toast(" 临停解锁成功 ")
            viewModel.closeJob()
            viewModel.getLoginInfo()

        } else if (receiveBean.pushType == Constant.ReceiveType.PARK_SUCCESS) {
            toast(" 临停成功 ")
            // Ends the parking wait so onResume refreshes again, and drops the pending timeout
            // reset.
            parkWaitFinished = true
            parkWaitJob?.cancel()
            viewModel.getLoginInfo()
        } else if (receiveBean.pushType == Constant.ReceiveType.RENT_BY_PHONE) {
            toast(" 租车成功 ")
            // Clears the request flag, which hides the status progress views, then reloads login
            // info and markers.
            viewModel.inRequestRent.value = false
            viewModel.getLoginInfo()
            loadMarker()
        } else if (receiveBean.pushType == Constant.ReceiveType.RETURN_BIKE) {
            // 还车
            lastLocatedLatLng = null

            // With lastLocatedLatLng cleared as well, distance tracking for the next ride starts
            // from a fresh anchor.
            distance = 0.0
            distanceStr = "0米"

            Log.d("RETURN_BIKE","1")
            // Status "5" goes straight to CenterHostActivity.BILL_INFO. bicycleRent.id must be
            // non-null, since it is read with !!.
            if (viewModel.loginInfo.value?.bicycleStauts == "5") {
                Log.d("RETURN_BIKE","2")

                LiveDataBusX.get().with("rentId", Int::class.java)
                    .postValue(this@RentFragment.loginInfoBean?.bicycleRent?.id!!.toInt())
                startActivity(CenterHostActivity.getStartIntent(requireContext(), receiveBean, CenterHostActivity.BILL_INFO))


            } else {
                Log.d("RETURN_BIKE", "3")
                // A ride shorter than shortRentTime gets the short-rent dialog and clears the
                // stored distance and anchor. For example, term 2 with shortRentTime "5" opens the
                // dialog, while term 5 posts the rent id and opens the bill. The bicycleRent id
                // must be non-null in both cases.
                if (receiveBean.term!! < this@RentFragment.loginInfoBean?.shortRentTime!!.toInt()) {
                    Log.d("RETURN_BIKE","4")

                    KVUtil.putDouble("rentDistance", 0.0)
                    KVUtil.removeValueForKey("locateLatLng")

                    ShortRentDialogFragment().apply {
                        arguments = bundleOf(
                            "receiveBean" to receiveBean,
                            "rentId" to this@RentFragment.loginInfoBean?.bicycleRent?.id!!.toInt()
                        )
                    }.show(childFragmentManager, "ShortRentDialogFragment")
                } else {
                    Log.d("RETURN_BIKE","5")
                    LiveDataBusX.get().with("rentId", Int::class.java)
                        .postValue(this@RentFragment.loginInfoBean?.bicycleRent?.id!!.toInt())
                    startActivity(CenterHostActivity.getStartIntent(requireContext(), receiveBean, CenterHostActivity.BILL_INFO))


                }
            }
            // Both return paths end by reloading login info and markers.
            viewModel.getLoginInfo()
            loadMarker()
        } else if (receiveBean.pushType == Constant.ReceiveType.SERVICE_FAIL) {
            viewModel.getLoginInfo()
        }
    }

    /**
     * Waits through awaitOneSecond on IO, then removes every marker and reloads sites around
     * locateLatLng. The removed clicked marker's SiteBean is still readable, so the selection is
     * sent to the view model again.
     */
    private fun loadMarker() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                awaitOneSecond()
            }
            mMarkerList.forEach {
                it?.remove()
            }
            mMarkerList.clear()
            viewModel.getNearbySites(locateLatLng!!.latitude, locateLatLng!!.longitude)
            if (mClickedMarker != null) {
                val siteBean = mClickedMarker?.`object` as SiteBean
                viewModel.setClickMarkerBean(siteBean)
            }
        }
    }

    /**
     * 设置地图监听
     */
    internal fun initMapSet() {
        mAMap?.setOnMapLoadedListener(MapLoadedListener(this))
        mAMap?.setOnMyLocationChangeListener(this)
        // The listener returns true, so AMap skips its default marker handling and only
        // handleClickPendingRoute runs.
        mAMap?.setOnMarkerClickListener {
            handleClickPendingRoute(it)
            true
        }
        mAMap?.setOnMapClickListener {
            resetRouteAndMarker()
        }

        // Sites reload only when the camera target ends more than 600 m from gapLatLng and no
        // route is drawn. Example: after a 400 m pan nothing changes; after a 700 m pan gapLatLng
        // moves and, with no overlay present, the pin jumps and sites reload. gapLatLng moves even
        // while a route is shown. The first change only records the point.
        mAMap?.setOnCameraChangeListener(object : OnCameraChangeListenerAdapter() {
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                val latLng: LatLng = cameraPosition!!.target.clone()
                if (gapLatLng != null) {
                    val distance = AMapUtils.calculateLineDistance(
                        latLng,
                        gapLatLng
                    )
                    if (distance <= 600) {
                        return
                    } else this@RentFragment.gapLatLng = latLng.clone()

                    if (mWalkRouteOverlay == null && mRideRouteOverlay == null) {
                        startJumpAnimation()
                        mMarkerList.forEach {
                            it?.remove()
                        }
                        mMarkerList.clear()
                        viewModel.getNearbySites(latLng.latitude, latLng.longitude)
                    }
                } else this@RentFragment.gapLatLng = latLng.clone()

            }
        })
    }

    /**
     * Camera target at the last camera-driven site reload.
     */
    private var gapLatLng: LatLng? = null
    /**
     * Anchor of the last counted ride segment in onMyLocationChange.
     */
    private var lastLocatedLatLng: LatLng? = null
    /**
     * Takes the center pin's position as the route start in mFlagLatLng, then removes the pin when
     * another marker was tapped; mScreenMarker must be non-null here. Returns false for site
     * markers and true otherwise, though the map's click listener ignores that value.
     */
    private fun handleClickPendingRoute(it: Marker): Boolean {
        mScreenMarker?.run { mFlagLatLng = mScreenMarker?.position }
        if (it != mScreenMarker) {
            mScreenMarker!!.remove()
        }
        // Only markers carrying a non-Int object are sites. The center marker holds CENTER_FLAG (see
        // addCenterMarkerToMap) and is skipped.
        if (it.`object` != null && it.`object` !is Int) {
            if (mWalkRouteOverlay != null) {
                mWalkRouteOverlay.run {
                    this?.removeFromMap()
                    mWalkRouteOverlay = null
                }
            }
            if (mRideRouteOverlay != null) {
                mRideRouteOverlay.run {
                    this?.removeFromMap()
                    mRideRouteOverlay = null
                }
            }
            // 已租车
            if (handleClickMarker(it)) {
                // handleClickMarker returns the riding state, so a rider gets a ride route and
                // anyone else a walking route.
                startRoutePlanning(it, ROUTE_TYPE_RIDE)
            } else {
                startRoutePlanning(it, ROUTE_TYPE_IDLE)
            }
            return false
        }
        return true
    }

    private var mScreenMarker: Marker? = null
    /**
     * Projects the center pin to screen pixels, takes the point 125 dp higher, converts it back to
     * a LatLng and translates the pin there over 600 ms with a linear interpolator. Logs and does
     * nothing without a pin.
     */
    fun startJumpAnimation() {
        if (mScreenMarker != null) {
            val latLng = mScreenMarker?.position
            // 根据屏幕高度计算需要移动的高度
            val toScreenLocation: Point =
                mAMap?.projection!!.toScreenLocation(latLng)
            toScreenLocation.y -= PixUtils.dp2px(125)
            val startLatLng: LatLng =
                mAMap?.projection!!.fromScreenLocation(toScreenLocation)

            // 跳动的动画
            val animation = TranslateAnimation(startLatLng)
            animation.setInterpolator(Interpolator { input ->
                input
            })
            animation.setDuration(600)
            mScreenMarker?.setAnimation(animation)
            mScreenMarker?.startAnimation()
        } else {
            Log.e("amap", "screenMarker is null")
        }
    }

    /**
     * Start of the next route search. startRoutePlanning reads it with !!, so
     * handleClickPendingRoute must have set it from an existing center pin.
     */
    private var mFlagLatLng: LatLng? = null

    /**
     * An existing, unremoved center pin is kept as it is; otherwise a new one is created, the
     * camera recenters on it and its info window opens. Both route overlays are dropped, and the
     * selected marker gets its normal icon back, although mClickedMarker itself stays set.
     */
    private fun resetRouteAndMarker() {
        binding?.setSiteInfoVisible(false)
        if (mScreenMarker != null && !mScreenMarker!!.isRemoved) {
        } else {
            addCenterMarkerToMap()
            adjustMapAngle(mScreenMarker?.position)
            mScreenMarker?.showInfoWindow()
        }
        // 清除已有路线绘制
        if (mWalkRouteOverlay !== null) {
            mWalkRouteOverlay?.removeFromMap()
            mWalkRouteOverlay = null
        }
        if (mRideRouteOverlay !== null) {
            mRideRouteOverlay?.removeFromMap()
            mRideRouteOverlay = null
        }
        if (mClickedMarker !== null) {
            val bean = mClickedMarker?.`object` as SiteBean
            val markerView = SiteView(requireContext())
            markerView.layoutParams =
                ViewGroup.LayoutParams(PixUtils.dp2px(39), PixUtils.dp2px(44))
            if (isInRent()) {
                markerView.setBackgroundResource(R.drawable.ic_site_return)
                markerView.showNum = (if (bean.freePileNum!! < 0) 0 else bean.freePileNum!!).toString()
                mClickedMarker?.setIcon(BitmapDescriptorFactory.fromView(markerView))
            } else {
                markerView.setBackgroundResource(R.drawable.ic_site_rent)
                markerView.showNum = (if (bean.bikeTotalNum < 0) 0 else bean.bikeTotalNum).toString()
                mClickedMarker?.setIcon(BitmapDescriptorFactory.fromView(markerView))
            }
        }
    }

    /**
     * The previous selection gets a rent icon when isRentBicycle equals 1, a return icon for any
     * other value, and a rent icon when logged out. The tapped marker becomes the selection, gets
     * an icon chosen by isInRent, and scales in from 0 to full size over 500 ms. Returns isInRent.
     */
    private fun handleClickMarker(it: Marker): Boolean {
        // 重置marker
        if (mClickedMarker != null && mClickedMarker != it) {
            val siteBean = mClickedMarker?.`object` as SiteBean
            val markerView = SiteView(requireContext())
            markerView.layoutParams =
                ViewGroup.LayoutParams(PixUtils.dp2px(39), PixUtils.dp2px(44))
            if (loginInfoBean != null) {
                if (loginInfoBean?.isRentBicycle
                        ?.equals(1) == true
                ) {
                    markerView.setBackgroundResource(R.drawable.ic_site_rent)
                    markerView.showNum = (if (siteBean.bikeTotalNum < 0) 0 else siteBean.bikeTotalNum).toString()
                    mClickedMarker?.setIcon(BitmapDescriptorFactory.fromView(markerView))
                } else {
                    markerView.setBackgroundResource(R.drawable.ic_site_return)
                    markerView.showNum = (if (siteBean.freePileNum!! < 0) 0 else siteBean.freePileNum!!).toString()
                    mClickedMarker?.setIcon(BitmapDescriptorFactory.fromView(markerView))
                }
            } else {
                markerView.setBackgroundResource(R.drawable.ic_site_rent)
                markerView.showNum = (if (siteBean.bikeTotalNum < 0) 0 else siteBean.bikeTotalNum).toString()

                mClickedMarker?.setIcon(BitmapDescriptorFactory.fromView(markerView))
            }

        }
        val siteBean = it.`object` as SiteBean
        viewModel.setClickMarkerBean(siteBean)
        Log.e(TAG, "siteBean" + siteBean)
        binding?.setSiteInfoVisible(true)
        //把这个 it 变成被点击的 mClickedMarker。
        mClickedMarker = it
        val inRent = isInRent()
        val markerView = SiteView(requireContext())
        markerView.layoutParams =
            ViewGroup.LayoutParams(PixUtils.dp2px(39), PixUtils.dp2px(44))
        if (inRent) {
            markerView.setBackgroundResource(R.drawable.ic_site_return)
            markerView.showNum = (if (siteBean.freePileNum!! < 0) 0 else siteBean.freePileNum!!).toString()
            it.setIcon(BitmapDescriptorFactory.fromView(markerView))
        } else {
            markerView.setBackgroundResource(R.drawable.ic_site_rent)
            markerView.showNum = (if (siteBean.bikeTotalNum < 0) 0 else siteBean.bikeTotalNum).toString()
            it.setIcon(BitmapDescriptorFactory.fromView(markerView))
        }

        val scale = ScaleAnimation(0f, 1F, 0F, 1F)
        scale.setDuration(500)
        scale.setInterpolator(LinearInterpolator())
        it.setAnimation(scale)
        it.startAnimation()

        return inRent
    }

    /**
     * Reads only the cached loginInfoBean, not viewModel.inRent: true just when isRentBicycle is
     * 2, and false when nothing is cached.
     */
    private fun isInRent(): Boolean {
        return if (loginInfoBean != null) {
            loginInfoBean!!.isRentBicycle == 2
        } else false

    }

    /**
     * 自定义的窗口展示数据。其他的回调请看接口说明
     */
    internal fun getInfoWindowAdapter(): MyInfoWindowAdapter {
        return MyInfoWindowAdapter(requireContext()) { marker: Marker? ->
            if (marker == null) {
                startSearchActivity.launch(SearchActivity.getStartIntent(requireContext()))
            } else if (marker.`object` != null) {
                val siteBean = marker.`object` as SiteBean
                if (viewModel.loginInfo.value?.isRentBicycle != 2) {
                    val pop = getNavigatePop()
                    pop.startLatLng = locateLatLng
                    pop.endLatLng = LatLng(siteBean.latitude!!, siteBean.longitude!!)
                    pop.inRiding = false
                    pop.showPopupWindow()
                } else {
                    val pop = getNavigatePop()
                    pop.startLatLng = locateLatLng
                    pop.endLatLng = LatLng(siteBean.latitude!!, siteBean.longitude!!)
                    pop.inRiding = true
                    pop.showPopupWindow()
                }
            }
        }
    }

    /**
     * At most one of the two route overlays is drawn at a time. A non-null overlay means a route
     * is on screen, which blocks camera-driven site reloads.
     */
    private var mRideRouteOverlay: RideRouteOverlay? = null

    /**
     * 开始线路规划
     */
    private fun startRoutePlanning(marker: Marker, routeType: Int) {
        val mRouteSearch = RouteSearch(requireContext())
        mRouteSearch.setRouteSearchListener(object : OnRouteSearchListenerAdapter() {
            override fun onWalkRouteSearched(pWalkRouteResult: WalkRouteResult?, errorCode: Int) {
                showLoading(false)
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    val mWalkPath = if (pWalkRouteResult != null && pWalkRouteResult.paths != null)
                        pWalkRouteResult.paths[0]
                    else null
                    mWalkRouteOverlay = WalkRouteOverlay(
                        requireContext(),
                        mAMap,
                        mWalkPath,
                        pWalkRouteResult?.startPos,
                        pWalkRouteResult?.targetPos
                    )
                    mWalkRouteOverlay!!.addToMap()
                    mWalkRouteOverlay!!.zoomToSpan()
                    val dis = mWalkPath?.distance
                    val dur = mWalkPath?.duration?.toFloat()

                    marker?.run {
                        setTitle(
                            "${routeType},$dis,$dur"
                        )
                        showInfoWindow()
                    }
                } else {
                    // A failed walk search shows a toast; a ride search with a non-success code
                    // only hides the loading, and one with an empty path list draws nothing.
                    toast(" 未查到合适路线 ")
                }
            }

            override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, errorCode: Int) {
                showLoading(false)
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (rideRouteResult == null || rideRouteResult.paths == null) {
                        toast(" 未查询到合适路线 ")
                        return
                    }
                    if (rideRouteResult.paths.size > 0) {
                        val ridePath =
                            rideRouteResult.paths[0]

                        mRideRouteOverlay = RideRouteOverlay(
                            requireContext(),
                            mAMap,
                            ridePath,
                            rideRouteResult.startPos,
                            rideRouteResult.targetPos
                        )
                        mRideRouteOverlay!!.removeFromMap()
                        mRideRouteOverlay!!.addToMap()
                        mRideRouteOverlay!!.zoomToSpan()
                        val distance = ridePath.distance
                        val duration = ridePath.duration.toFloat()
                        marker?.run {
                            setTitle(
                                "${routeType},$distance,$duration"
                            )
                            showInfoWindow()
                        }
                    }
                }
            }
        })
        val toAndFrom = RouteSearch.FromAndTo(
            LatLonPoint(
                mFlagLatLng?.latitude!!,
                mFlagLatLng?.longitude!!
            ), LatLonPoint(
                marker.position.latitude,
                marker.position.longitude
            )
        )
        if (routeType == ROUTE_TYPE_IDLE) {
            showLoading(true)
            mRouteSearch.calculateWalkRouteAsyn(RouteSearch.WalkRouteQuery(toAndFrom))
        } else {
            showLoading(true)
            mRouteSearch.calculateRideRouteAsyn(RouteSearch.RideRouteQuery(toAndFrom))
        }

    }

    private var mWalkRouteOverlay: WalkRouteOverlay? = null


    /**
     * 定义一个marker，用来显示当前的位置，模拟一个固定在中心的一个mark
     */
    internal fun addCenterMarkerToMap() {
        // Needs the map, a camera target and a projection; if any is missing nothing happens. Any
        // old pin is replaced, and setPositionByPixels fixes the new one to the screen point of
        // the camera target so it stays put while the map pans. CENTER_FLAG as its object lets
        // handleClickPendingRoute tell it apart from sites.
        val screenPosition: Point
        val latLng: LatLng?
        if (mAMap != null) {
            if (null != mAMap!!.cameraPosition && null != mAMap!!.cameraPosition.target) {
                latLng = mAMap!!.cameraPosition.target
                if (null != mAMap!!.projection) {
                    screenPosition = mAMap!!.projection.toScreenLocation(latLng)
                    if (mScreenMarker !== null) {
                        mScreenMarker!!.remove()
                    }
                    mScreenMarker = mAMap!!.addMarker(
                        MarkerOptions().anchor(0.5f, 0.5f).infoWindowEnable(true)
                            .setInfoWindowOffset(0, PixUtils.dp2px(7)).icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.ic_coordinate)
                            )
                    )
                    mScreenMarker!!.setPositionByPixels(screenPosition.x, screenPosition.y)
                    mScreenMarker!!.showInfoWindow()
                    mScreenMarker!!.setObject(CENTER_FLAG)
                    mScreenMarker!!.isClickable = false
                    // 关闭自动翻转
                    mScreenMarker!!.setAutoOverturnInfoWindow(false)
                    mScreenMarker!!.setToTop()
                }
            }
        }
    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE; requestCallPermission calls this only
     * after the grant.
     */
    private fun makeCall() {
        val intent = Intent(
            Intent.ACTION_CALL,
            Uri.parse("tel:$mPhoneNum")
        )
        startActivity(intent)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no permission.
     */
    private fun jumpToDial() {
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$mPhoneNum")
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // While riding, the last fix is stored as "locateLatLng" so that the first fix after a
        // restart can add the gap to the ride distance.
        if (viewModel.inRent.value != null && viewModel.inRent.value!! && locateLatLng != null) {
            KVUtil.putParcelable(
                "locateLatLng",
                locateLatLng!!
            )
        }
        stopService()
        binding?.mainRentLayout?.mapView?.onDestroy()
        NetWorkMonitorManager.getInstance().unregister(this)
    }

    override fun onMyLocationChange(location: Location?) {
        if (location != null) {
            CommonUtils.saveLocationData(
                location.latitude,
                location.longitude
            )
            locateLatLng = LatLng(location.latitude, location.longitude)
            // With a network, onMyLocationChange(fragment, …) runs on the IO dispatcher (it keeps
            // "mylocateLatLng"; the first fix loads the sites). Without one, the camera goes to
            // the stored "mylocateLatLng".
            if (AndroidUtils.isNetworkConnected(requireContext())) {
                lifecycleScope.launch(Dispatchers.IO) {
                    onMyLocationChange(this@RentFragment, location.latitude, location.longitude, location)
                }
            } else {
                setLoction()
            }
            // Distance is counted only while riding with the button text "申请临停", the same text the
            // park timeout restores, so the parking wait pauses counting.
            if (viewModel.inRent.value != null) {
                if (viewModel.inRent.value!!) {
                    if (viewModel.rentBtText.value == "申请临停") {
                        // First counted fix since start or return: it becomes the anchor, and the
                        // total is reloaded from "rentDistance". If a stored point exists, the gap
                        // to it is measured; otherwise the current point is stored. The method
                        // returns after this fix either way.
                        if (lastLocatedLatLng == null) {
                            lastLocatedLatLng = locateLatLng


                            distance = KVUtil.getDouble("rentDistance")
                            val latLng = KVUtil.getParcelableValue(
                                "locateLatLng", LatLng::class.java
                            )
                            Log.d("距离：", "latLng" + latLng)
                            if (latLng != null) {
                                val d = LbsUtils.getDistanceInTwoPoint(
                                    latLng,
                                    lastLocatedLatLng
                                )
                                // Under 100 m only the stored total is shown and the stored point
                                // is kept. Over 10,000,000 m the jump is dropped. Anything between
                                // is added, saved and shown, and then the stored point is cleared.
                                if (d < 100) {
                                    binding?.mainRentLayout?.ridingLayout?.tvRidingDistance?.text = (
                                            kotlin.run {
                                                KVUtil.getDouble("rentDistance")
                                                    .let {
                                                        if (it > 1000.0) {
                                                            "${
                                                                String.format(
                                                                    "%.0f",
                                                                    it / 1000.0
                                                                )
                                                            }公里"
                                                        } else "${String.format("%.0f", it)}米"
                                                    }
                                            })
                                    return
                                } else if (d > 10000000) {
                                    return

                                } else {
                                    distance += d
                                    Log.d("距离：", "onMyLocationChange" + distance)
                                    KVUtil.putDouble("rentDistance", distance)
                                }
                                distanceStr =
                                    if (distance > 1000.0) "${
                                        String.format(
                                            "%.0f",
                                            (distance / 1000.0)
                                        )
                                    }公里"
                                    else "${String.format("%.0f", distance)}米"

                                binding?.mainRentLayout?.ridingLayout?.tvRidingDistance?.text =
                                    distanceStr
                                KVUtil.removeValueForKey("locateLatLng")
                            } else {
                                // No stored point yet: the current one is saved so the next
                                // restart can measure from it.
                                KVUtil.putParcelable(
                                    "locateLatLng",
                                    locateLatLng!!
                                )
                                binding?.mainRentLayout?.ridingLayout?.tvRidingDistance?.text = (
                                        kotlin.run {
                                            KVUtil.getDouble("rentDistance")
                                                .let {
                                                    if (it > 1000.0) {
                                                        "${
                                                            String.format(
                                                                "%.0f",
                                                                it / 1000.0
                                                            )
                                                        }公里"
                                                    } else "${String.format("%.0f", it)}米"
                                                }
                                        })
                            }
                            return
                        } else if (lastLocatedLatLng != null) {

                            // Later fixes are measured from the anchor. A gap under 100 m leaves
                            // the anchor in place, so slow movement adds up until it passes 100 m:
                            // with fixes 60 m, 90 m and then 130 m from the anchor, only 130 m is
                            // added and the anchor moves.
                            distance = KVUtil.getDouble("rentDistance")
                            val d = LbsUtils.getDistanceInTwoPoint(
                                lastLocatedLatLng,
                                locateLatLng
                            )
                            Log.d("距离：", "${d}")
                            if (d < 100) {
                                return
                            } else if (d > 10000000) {
                                return
                            } else {
                                distance += d
                                Log.d("距离：", "onMyLocationChangeelse" + distance)
                                KVUtil.putDouble("rentDistance", distance)
                            }
                            lastLocatedLatLng = locateLatLng
                        }
                        distanceStr =
                            if (distance > 1000.0) "${
                                String.format(
                                    "%.0f",
                                    (distance / 1000.0)
                                )
                            }公里"
                            else "${String.format("%.0f", distance)}米"
                        // The current point is stored after each accepted segment, so onDestroy
                        // and a later restart can resume from it.
                        KVUtil.putParcelable(
                            "locateLatLng",
                            locateLatLng!!
                        )
                        binding?.mainRentLayout?.ridingLayout?.tvRidingDistance?.text = distanceStr
                    }
                } else if (isFirst) {
                    // Not riding: the first such fix clears the stored ride state once, guarded by
                    // isFirst.
                    KVUtil.removeValueForKey("locateLatLng")
                    KVUtil.putDouble("rentDistance", 0.0)
                    isFirst = false
                }
            }
        }

    }

    /**
     * A "GPRS" or "WIFI" state reloads login state through initData, "NONE" only shows a toast,
     * and any other name is ignored.
     */
    fun onNetWorkStateChange(netWorkState: NetWorkState) {
        when (netWorkState.name) {
            "GPRS" -> {
                initData()
            }
            "WIFI" -> {
                initData()
            }
            "NONE" -> {
                toast(" 网络连接失败，请检查网络设置！")
            }
        }
    }


    /**
     * Moves the camera to the point stored under "mylocateLatLng"; with nothing stored,
     * adjustMapAngle gets null and the camera stays put.
     */
    internal fun setLoction() {
        adjustMapAngle(
            KVUtil.getParcelableValue(
                "mylocateLatLng",
                LatLng::class.java
            )
        )
    }

    internal fun getNavigatePop() = navigatePop
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The AMap MapView needs the host's lifecycle calls forwarded to it, as done here and in
        // onPause, onResume and onDestroy.
        binding?.mainRentLayout?.mapView?.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        binding?.mainRentLayout?.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.mainRentLayout?.mapView?.onResume()
        Log.d("onResume", "onResume")
        // Refreshes only when the view model asks for it and no parking wait is running. A set
        // loadnot makes that refresh skip the login fetch once, for example after the scanner
        // returns.
        if (viewModel.isRefreshornot) {
            if (parkWaitFinished) {
                initData()
            }
        }
    }

    companion object {
        /**
         * CENTER_FLAG tags the center pin. The route types are the first field of the marker title
         * that startRoutePlanning writes.
         */
        const val CENTER_FLAG = 1
        const val ROUTE_TYPE_IDLE = 2
        const val ROUTE_TYPE_RIDE = 1
    }

}

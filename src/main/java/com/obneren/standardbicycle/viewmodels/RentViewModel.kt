/*
 * Holds the UI state for bicycle renting as LiveData: nearby sites, the tapped site, the running
 * rent time and fee, fault reports and violation reports. Public methods launch coroutines in
 * viewModelScope that call request helpers, and those helpers put their results back into these
 * fields. The rent fee is derived from rentTime, which getNetworkTime computes from the rent start
 * in loginInfo. So loginInfo, including its bicycleRent, must be loaded before refreshRentData or
 * getNetworkTime is called.
 */
package com.obneren.standardbicycle.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.amap.api.services.help.Tip
import com.obneren.libcommon.utils.AndroidUtils
import com.obneren.standardbicycle.APPApplication
import com.obneren.standardbicycle.base.BaseViewModel
import com.obneren.standardbicycle.base.SingleLiveEvent
import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.repository.RentRepository
import com.obneren.standardbicycle.data.reqandresp.rent.FaultBean
import com.obneren.standardbicycle.data.reqandresp.rent.FaultUploadReq
import com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean
import com.obneren.standardbicycle.data.reqandresp.rent.SiteBean
import com.obneren.standardbicycle.data.reqandresp.rent.UpgradeInfo
import com.obneren.standardbicycle.data.reqandresp.rent.UpgradeInfoReq
import com.obneren.standardbicycle.data.reqandresp.user.ReportTypeBean
import com.obneren.standardbicycle.data.reqandresp.user.ReportViolationReq
import com.obneren.standardbicycle.utilities.CommonUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RentViewModel(internal val repository: RentRepository) : BaseViewModel() {
    val siteBeans = SingleLiveEvent<ArrayList<SiteBean>>()
    val siteFail = SingleLiveEvent<String>()
    /**
     * Holds the rates (timeCharge, maxCharge) and the current rent; the fee code reads its value
     * directly rather than observing it.
     */
    val loginInfo = MutableLiveData<LoginInfoBean>()
    val uploadFaultResult = SingleLiveEvent<Boolean>()
    val unreadcount = SingleLiveEvent<Boolean>()
    val progressbar = SingleLiveEvent<Boolean>()
    val faultBeans = SingleLiveEvent<List<FaultBean>>()
    val faultDescribe = MutableLiveData<String>("")

    /**
     * Prices a span of at most one day. A span over 24 hours is split into whole days by rentFee
     * before it calls this.
     */
    private fun calculateSingleDayCharge(hours: Int): Int {
        val timeCharge = loginInfo.value?.timeCharge
        val maxCharge = loginInfo.value?.maxCharge
        // Integer division gives the charged hours from which the cap applies, e.g. maxCharge 10,
        // timeCharge 2 gives 5. With no login info the cap applies after 24 charged hours.
        val timeLimit = if (timeCharge != null && maxCharge != null) maxCharge / timeCharge else 24
        return when {
            // The first hour is free, so the charged hours are one less than the hours.
            hours - 1 > timeLimit -> maxCharge ?: 0
            // With timeCharge 2 and 3 hours this gives (3 - 1) * 2 = 4. At 7 hours, 6 charged
            // hours past the limit of 5, it gives maxCharge 10.
            hours > 1 -> {
                val extraHours = hours - 1
                extraHours * (timeCharge ?: 0)
            }
            else -> 0
        }
    }

    /**
     * Elapsed rent time in whole minutes, set only by getNetworkTime in this class.
     */
    val rentTime = MutableLiveData<Int>()
    val rentTimeStr = Transformations.map(rentTime) {
        it?.run {
            "${this}分钟"
        }
    }

    /**
     * Character count of the fault description against a limit of 60, e.g. "12/60"; a null value
     * shows "0/60".
     */
    val suggestionIndicator = Transformations.map(faultDescribe) {
        if (it != null) {
            "${it.length}/60"
        } else {
            "0/60"
        }
    }

    /**
     * A new fee is computed only when rentTime changes; a later change to loginInfo takes effect
     * on the next rentTime update.
     */
    val rentFee = Transformations.map(rentTime) {
        it?.let { time ->
            val hours = (time / 60.0 + 0.5).roundToInt()
            val maxCharge = loginInfo.value?.maxCharge
            return@let when {
                hours <= 1 -> "0元"
                hours < 24 -> "${calculateSingleDayCharge(hours)}元"
                else -> "${(maxCharge ?: 0) * (hours / 24) + calculateSingleDayCharge(hours % 24)}元"
            }
        }
    }

    val loginInfoFail = SingleLiveEvent<String>()
    val observableSiteBean = SingleLiveEvent<SiteBean>()
    val observableSiteLocationBean = SingleLiveEvent<Tip>()
    val inRent = MutableLiveData<Boolean>()
    val inRequestRent = SingleLiveEvent<Boolean>()
    val loginState = MutableLiveData<Boolean>(false)
    val bicycleStauts = MutableLiveData<Int>(-1)
    val rentBtText = MutableLiveData<String>("")
    val tvProgressText = MutableLiveData<String>("")
    val rentBtEnable = MutableLiveData<Boolean>(true)
    private val clickMarkerBean = MutableLiveData<SiteBean>()
    val siteName = Transformations.map(clickMarkerBean) {
        SiteName.apply(it)
    }
    val siteAddress = Transformations.map(clickMarkerBean) {
        it.address ?: ""
    }
    // While renting, the free piles are shown instead of the available bikes
    val siteBikeNumber = Transformations.map(clickMarkerBean) {
        // inRent is read when a site is set, not observed, so a change to inRent alone does not
        // refresh this text. While renting, freePileNum must be non-null. Negative counts show as
        // 0.
        if (inRent.value == true) "${if (it.freePileNum!! >= 0) it.freePileNum else 0}"
        else "${if (it.bikeTotalNum >= 0) it.bikeTotalNum else 0}"
    }
    var isRefreshornot: Boolean = true
    val reportTypes = SingleLiveEvent<List<ReportTypeBean>>()
    val reportTypeFail = SingleLiveEvent<String>()

    val reportInputText = MutableLiveData<String>("")
    val suggestionIndicator2 = Transformations.map(reportInputText) {
        if (it != null) {
            "${it.length}/60"
        } else {
            "0/60"
        }
    }

    val reportViolationResult = SingleLiveEvent<Boolean>()
    @JvmName("requestLoginInfoTask") // Java (the bindings) reads getLoginInfo() as the loginInfo LiveData
    fun getLoginInfo() {
        viewModelScope.launch {
            requestLoginInfo()
        }
    }

    /**
     * Does nothing without a session. The request is serialized while sign is still null, which
     * fastjson leaves out by default, so the signature covers every other field. Fields are sorted
     * and non-string values are written as strings, and the signature is only then stored on the
     * request.
     */
    fun checkUpgrade() {
        if (!CommonUtils.session.isNullOrEmpty()) {
            val req = UpgradeInfoReq().apply {
                appOs = 1
                appVersion =
                    AndroidUtils.getVersionName(APPApplication.instance().applicationContext)
                type = 2
                sign = null
                sessionId = CommonUtils.session
            }
            var params = JSON.toJSONString(
                req,
                SerializerFeature.WriteNonStringValueAsString,
                SerializerFeature.MapSortField
            )
            req.sign = CommonUtils.getSign(params)
            viewModelScope.launch {
                requestUpgrade(this@RentViewModel, req)
            }
        }
    }

    val upgradeInfo = SingleLiveEvent<UpgradeInfo>()

    /**
     * Kept so that closeJob can cancel them. A second call replaces the reference without
     * cancelling the earlier job.
     */
    var reqForParkJob: Job? = null
    var reqForParkUnlockJob: Job? = null
    var sendRentRequestFail = SingleLiveEvent<String>()
    fun reqForPark() {
        reqForParkJob = viewModelScope.launch {
            reqForParkCoroutine()
        }
    }

    fun reqForParkUnlock() {
        reqForParkUnlockJob = viewModelScope.launch {
            ReqForParkUnlock(this@RentViewModel).run()
        }
    }

    /**
     * Resets isRefreshornot to true as well as cancelling both jobs.
     */
    fun closeJob() {
        reqForParkJob?.cancel()
        reqForParkUnlockJob?.cancel()
        isRefreshornot = true
    }

    fun getNearbySites(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            requestNearbySites(latitude, longitude)
        }
    }

    fun sendRentRequest(results: Triple<Int, String, Int>) {
        viewModelScope.launch {
            SendRentRequest(this@RentViewModel, results).run()
        }
    }

    fun setClickMarkerBean(siteBean: SiteBean) {
        clickMarkerBean.value = siteBean
    }

    fun refreshRentData() {
        getNetworkTime()
    }

    fun uploadFault(imageFile: List<String>, bkNo: String, chooseItems: HashSet<Long>, codeLocation: Int) {
        // The first element of locationData is read as longitude and the second as latitude. A
        // value of 0.0 in either is taken as no location, and the upload is refused with a toast.
        val longitude = CommonUtils.locationData.first.toDouble()
        val latitude = CommonUtils.locationData.second.toDouble()
        if (longitude == 0.0 || latitude == 0.0)
            commonToast("地址信息未获取，无法上报故障")
        else {
            // Loading is shown before the coroutine starts; handleFaultUpload is the step here
            // that hides it again.
            showLoading.value = true
            viewModelScope.launch {
                sendFault(bkNo, chooseItems, longitude, codeLocation, latitude, imageFile)
            }
        }
    }

    /**
     * Needs a non-null session, or the !! throws before any request is sent. The upload runs on
     * the IO dispatcher, and the result is handled back on viewModelScope's dispatcher so the
     * LiveData can be set directly.
     */
    internal suspend fun handleFaultUpload(bkNo: String, chooseItems: HashSet<Long>, url: String, latitude: Double, codeLocation: Int, longitude: Double) {

        val faultDescribeString = faultDescribe.value?.toString() ?: ""
        val req = FaultUploadReq(bkNo, chooseItems, url, latitude, codeLocation, longitude, CommonUtils.session!!, faultDescribeString)

        val response = withContext(Dispatchers.IO) {
            repository.uploadFault(req)
        }
        showLoading.value = false
        // The server message is shown whether or not the upload succeeded.
        response?.second?.let { commonToast(it) }
        //仅在当前成功之后返回true
        response?.first?.let {
            if (it.codeId == Constant.REQUEST_SUCCESS)
                uploadFaultResult.value = true
        }
    }

    fun getFaultBeans() {
        viewModelScope.launch {
            requestFaultBeans(this@RentViewModel)
        }
    }

    fun reportViolation(address: String, bicycleNo: String?, imageFile: List<String>,
                        latitude: Double, location: Int?, longitude: Double, reportTypeIds: Set<Long>,
                        sessionId: String, userRemark: String) {
        viewModelScope.launch {
            requestReportViolation(address, bicycleNo, latitude, location, longitude, reportTypeIds, sessionId, userRemark, imageFile)
        }
    }

    internal suspend fun handleReportViolation(address: String, bicycleNo: String?, picUrl: String,
                                              latitude: Double, location: Int?, longitude: Double,
                                              reportTypeIds: Set<Long>, sessionId: String, userRemark: String) {
        // Unlike the fault upload, loading is hidden before this request is sent.
        val req = ReportViolationReq(address, bicycleNo, picUrl, latitude, location, longitude, reportTypeIds, sessionId, userRemark)
        showLoading.value = false
        val response = withContext(Dispatchers.IO) {
            repository.reportViolation(req)
        }
        response?.first?.let {
            if (it.codeId == Constant.REQUEST_SUCCESS)
                // Only a success code sets the result, so failures leave reportViolationResult
                // untouched and are reported only through the toast.
                reportViolationResult.value = true
        }
        response?.second?.let { commonToast(it) }
    }

    fun getReportList() {
        viewModelScope.launch {
            requestReportList()
        }
    }

    fun getNetworkTime() {
        val endTime = System.currentTimeMillis()
        // Uses the device clock against the rent's createdAt in milliseconds, and throws if
        // loginInfo, bicycleRent or createdAt is missing. Integer division truncates, so 150000 ms
        // gives 2 minutes.
        val time = ((endTime - loginInfo.value?.bicycleRent?.createdAt!!) / 1000 / 60).toInt()
        // A start time ahead of the device clock would give a negative span, which is clamped to
        // 0. Setting rentTime recomputes rentTimeStr and rentFee.
        rentTime.value = if (time < 0) 0 else time
    }

    var picUrl: String? = null
    var violationPicUrl: String? = null
}

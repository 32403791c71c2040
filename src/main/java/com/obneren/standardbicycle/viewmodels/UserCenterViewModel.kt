/*
 * Backs the user-center screens: profile, wallet charging, balance, deposit and refund, name
 * verification, cache, feedback and journeys. The public methods launch coroutines in
 * viewModelScope, call the repository or helper loaders, and publish results through LiveData and
 * SingleLiveEvent fields that the UI observes. Charging relies on shared state: callOnCheckChanged
 * or handleAmount set payAmount, payTypeSelect sets isAlipay, and startPayTask reads both.
 * depositText reads walletInfoData when myDepositData changes, so wallet info should arrive before
 * the deposit for the label to reflect the channel and free-deposit flags.
 */
package com.obneren.standardbicycle.viewmodels

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.obneren.libcommon.listener.SimpleWatcher
import com.obneren.libcommon.utils.RegexUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseViewModel
import com.obneren.standardbicycle.base.SingleLiveEvent
import com.obneren.standardbicycle.base.commonToast
import com.obneren.standardbicycle.data.BasePageReq
import com.obneren.standardbicycle.data.PageHelper
import com.obneren.standardbicycle.data.repository.UserCenterRepository
import com.obneren.standardbicycle.data.reqandresp.rent.LoginInfoBean
import com.obneren.standardbicycle.data.reqandresp.user.AlipayReq
import com.obneren.standardbicycle.data.reqandresp.user.ChargeDetailBean
import com.obneren.standardbicycle.data.reqandresp.user.JourneyBean
import com.obneren.standardbicycle.data.reqandresp.user.JourneyDetailResp
import com.obneren.standardbicycle.data.reqandresp.user.NameVerifyReq
import com.obneren.standardbicycle.data.reqandresp.user.RefundReasonBean
import com.obneren.standardbicycle.data.reqandresp.user.SuggestionReq
import com.obneren.standardbicycle.data.reqandresp.user.WalletInfoResp
import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayReq
import com.obneren.standardbicycle.data.reqandresp.user.WeChatPayResp
import com.obneren.standardbicycle.utilities.CommonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * repository is called directly here only by verifyName, loginOut and getJourneyDetail.
 */
class UserCenterViewModel(val repository: UserCenterRepository) : BaseViewModel() {
    companion object {
        /**
         * Preset amounts for radio indexes 1, 2 and 3 in callOnCheckChanged; index 4 is the custom
         * amount set through handleAmount.
         */
        const val CHARGE_FIRST = 10.00
        const val CHARGE_SECOND = 5.00
        const val CHARGE_THIRD = 1.00
    }

    val uploadResult = SingleLiveEvent<Boolean>()
    /**
     * Written as a side effect of the depositText mapping, so it updates only while depositText
     * has an observer.
     */
    val isVisibility = SingleLiveEvent<Boolean>()

    // loginInfoUC
    val loginInfo = MutableLiveData<LoginInfoBean>()

    //1、3  charge detail
    val chargeTypePager = MutableLiveData<PageHelper<ChargeDetailBean>>()
    val chargeList = SingleLiveEvent<List<ChargeDetailBean>>()
    val chargeFail = SingleLiveEvent<String>()


    //2、4 consume detail
    val consumeTypePager = MutableLiveData<PageHelper<ChargeDetailBean>>()
    val consumeList = SingleLiveEvent<List<ChargeDetailBean>>()
    val consumeFail = SingleLiveEvent<String>()

    //charge
    val selectIndex = MutableLiveData<Int>() //选中的charge的type
    /**
     * Only payTypeSelect changes this; any other checkId leaves the previous choice in place.
     */
    private var isAlipay: Boolean = true //支付方式  Alipay wechat
    val chargeBtEnable = MutableLiveData(true) //button is enabled 控制支付按钮是否可用
    /**
     * Starts at CHARGE_FIRST, so a charge made before any selection uses 10.00.
     */
    private var payAmount = CHARGE_FIRST
    /**
     * Placeholder label for the custom-amount entry; callOnCheckChanged restores it whenever a
     * preset index is picked.
     */
    val balanceInputAmount = MutableLiveData<String>("其他金额")

    //wechat
    val wechatPay = SingleLiveEvent<WeChatPayResp>()
    //alipay
    val aliPay = SingleLiveEvent<String>()

    //钱包info(含免押信息)
    val walletInfoData = SingleLiveEvent<WalletInfoResp>()

    //余额
    val myBalanceData = MutableLiveData<Double>()

    //余额退币成功
    val refundBalance = MutableLiveData<String>()

    //退款状态
    val isrefundBalance = MutableLiveData<Int>()


    //当前押金
    @JvmField
    val myDepositData = MutableLiveData<Double>()
    val depositFinished = SingleLiveEvent<Boolean>()

    //标准押金
    val standardDeposit = SingleLiveEvent<Double>()

    //退款理由
    val reasonRefundBean = MutableLiveData<List<RefundReasonBean>>()

    //application
    val applicationCache = SingleLiveEvent<String>()

    //suggestion
    val inputSuggestion = MutableLiveData<String>("")
    /**
     * Shows the character count against 60, e.g. "hello" gives "5/60"; null gives "0/60". Nothing
     * here limits the input length.
     */
    val suggestionIndicator: LiveData<String> = Transformations.map(inputSuggestion) {
        if (it != null) {
            "${it.length}/60"
        } else {
            "0/60"
        }
    }

    val suggestionResult = SingleLiveEvent<Boolean>()

    //journey
    val journeyDetail = SingleLiveEvent<JourneyDetailResp>()
    val journeyPage = SingleLiveEvent<PageHelper<JourneyBean>>()
    val journeyFail = SingleLiveEvent<String>()

    /**
     * Expects a non-null deposit, since `!!` throws on null. Example: a deposit of 99.0 with
     * wallet channel 0 gives "线下已缴纳" and hides the related view. A deposit of 0.0 with isFree 1
     * gives "免押金". walletInfoData is read but not observed, so a later wallet update does not
     * recompute this label.
     */
    val depositText: LiveData<String> = Transformations.map(myDepositData) {
        if (it!! > 0) {
            if (walletInfoData.value?.channel == 0) {
                isVisibility.value = false
                "线下已缴纳"
            } else {
                isVisibility.value = true
                "退押金"
            }
        } else {
            if (walletInfoData.value?.isFree == 1) {
                isVisibility.value = false
                "免押金"
            } else {
                isVisibility.value = true
                "未充值"
            }
        }
    }

    fun handleAmount(amount: String) {
        // Throws NumberFormatException on non-numeric text. For example, "20" sets payAmount to
        // 20.0 and selects index 4.
        payAmount = amount.toDouble()
        balanceInputAmount.value = amount
        selectIndex.value = 4
    }


    //NameVerify
    val verifyResult = SingleLiveEvent<Boolean>()
    val nameText = MutableLiveData<String>()
    val idCardText = MutableLiveData<String>()
    val verifyBtEnable = MutableLiveData(false)
    val refundMoney = MutableLiveData<String>()

    //监测文本框的text，控制验证按钮是否可用
    val textChanged = object : SimpleWatcher() {
        override fun afterTextChanged(s: Editable) {
            checkVerifyBtState()
        }
    }

    fun verifyName() {
        // nameText, idCardText and CommonUtils.session must all be non-null, or this throws before
        // any loading starts.
        NameVerifyReq(idNo = idCardText.value!!, name = nameText.value!!, sessionId = CommonUtils.session!!).run {
            showLoading.value = true
            viewModelScope.launch {
                val result = repository.verifyName(this@run)
                // Loading is hidden before the null check, so a null result ends quietly with the
                // spinner cleared and no verifyResult event.
                showLoading.value = false
                handleResp(result ?: return@launch) {
                    verifyResult.value = true
                }
            }

        }
    }

    fun loginOut(sessionId: String) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.loginOut(sessionId)
            // Same order as in verifyName: the spinner clears even when the result is null and no
            // loginOut event fires.
            showLoading.value = false
            handleResp(result ?: return@launch) {
                loginOut.value = true
            }
        }
    }

    //MyData
    val loginOut = SingleLiveEvent<Boolean>()
    fun getChargeDetailByType(type: Int, pageNo: Int) {
        viewModelScope.launch {
            requestChargeDetailByType(type, pageNo)
        }
    }

    fun callOnCheckChanged(selectedIndex: Int) {
        if (selectedIndex != 4) {
            balanceInputAmount.value = "其他金额"  //置空其他金额
        } else {
            if (balanceInputAmount.value == "其他金额" && balanceInputAmount.value!!.isEmpty()) {
                balanceInputAmount.value = "其他金额"
            }
        }
        // Index 4 leaves payAmount as handleAmount set it. Indexes outside 1–4 also leave
        // payAmount unchanged.
        selectIndex.value = selectedIndex
        when (selectedIndex) {
            1 -> payAmount = CHARGE_FIRST
            2 -> payAmount = CHARGE_SECOND
            3 -> payAmount = CHARGE_THIRD
        }
    }

    private fun checkVerifyBtState() {
        // Elvis binds tighter than `>`, so a null text counts as length 0. Because `&&`
        // short-circuits, judgeIdCard and its `!!` run only when both fields are non-empty.
        verifyBtEnable.value = nameText.value?.length ?: 0 > 0 &&
                idCardText.value?.length ?: 0 > 0 &&
                RegexUtil.judgeIdCard(idCardText.value!!)
    }

    //选择支付方式
    fun payTypeSelect(checkId: Int) {
        when (checkId) {
            R.id.rb_alipay -> isAlipay = true
            R.id.rb_wechat -> isAlipay = false
        }
    }

    fun refundDeposit(reasonList: Set<Int>, describe: String) {
        viewModelScope.launch {
            requestRefundDeposit(reasonList, describe)
        }
    }


    fun startPayTask(chargeType: Int) {
        // Type 1 charges the deposit amount from CommonUtils.deposit rather than the selected
        // amount; -1.0 marks an invalid deposit, which shows a toast and stops. Other types use
        // payAmount.
        if (chargeType == 1) {
            payAmount = CommonUtils.deposit
            if (payAmount == -1.0) {
                commonToast("押金不合法，无法充值")
                return
            }
        }
        if (isAlipay) getAlipayOrder(chargeType, payAmount)
        else if (!isAlipay) getWechatOrder(chargeType, payAmount)
    }

    fun getWalletInfo() {
        viewModelScope.launch {
            loadWalletInfo()
        }

    }

    /**
     * 余额
     */
    fun getMyBalance() {
        viewModelScope.launch {
            MyBalanceLoader(this@UserCenterViewModel).load()
        }

    }

    /**
     * 前押金相关
     */
    fun userRefundReasonList() {
        viewModelScope.launch {
            userRefundReasonListTask()
        }
    }

    fun requestStandardDeposit() {
        viewModelScope.launch {
            loadStandardDeposit()
        }
    }

    fun getMyDeposit() {
        viewModelScope.launch {
            MyDepositLoader(this@UserCenterViewModel).load()
        }

    }

    private fun getWechatOrder(chargeType: Int, amount: Double) {

        // tradeType 1 deposit / 2 balance; txnAmt in fen; type 1 = APP (WeChatPayReq)
        WeChatPayReq(CommonUtils.session!!, if (chargeType == 1) 1 else 2, amount * 100, 1).run {
            viewModelScope.launch {
                requestWechatOrder(this@run)
            }

        }
    }

    private fun getAlipayOrder(chargeType: Int, amount: Double) {
        // Unlike WeChat, Alipay receives the amount in yuan and the raw chargeType.
        AlipayReq(CommonUtils.session!!, amount, type = chargeType).run {
            viewModelScope.launch {
                getAlipayOrder(this@run)
            }

        }
    }

    /**
     * 上传头像
     */
    fun uploadHeadImage(headFile: File) {
        viewModelScope.launch {
            uploadHeadImageTask(headFile)
        }
    }

    /**
     * 返回缓存目录下所有文件的大小
     */
    fun getCache() {
        viewModelScope.launch {
            // getCacheSize runs on the IO dispatcher, and the result is assigned back on the
            // coroutine's main-thread context.
            applicationCache.value = withContext(Dispatchers.IO) { getCacheSize() }
        }
    }

    /**
     * 清除缓存
     */
    fun clearCache() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                clearAllCacheData()
            }
            // The label is set to "0K" directly after clearing rather than by measuring the cache
            // again.
            applicationCache.value = "0K"

        }
    }

    /**
     * 反馈建议
     */
    fun submitSuggestion(req: SuggestionReq) {
        viewModelScope.launch {
            requestSubmitSuggestion(req)
        }
    }

    fun getMyJourney(pageReq: BasePageReq, isRefresh: Boolean) {
        viewModelScope.launch {
            loadMyJourney(pageReq)
        }

    }

    fun getJourneyDetail(rentId: Long) {
        viewModelScope.launch {
            val result = repository.getJourneyDetail(rentId)
            // A null result skips the event. journeyDetail does not set showLoading, unlike
            // verifyName and loginOut.
            handleResp(result ?: return@launch) {
                journeyDetail.value = it
            }
        }

    }

    /**
     * 获取个人信息
     */
    fun requestLoginInfo() {
        viewModelScope.launch {
            LoginInfoLoader(this@UserCenterViewModel).load()
        }
    }
}

/*
 * Loads the user's membership card and switches between a bound-card layout and an unbound layout.
 * onCreateView inflates the binding, then onViewCreated calls initData. initData shows loading and
 * builds a signed session request. It calls universalCard on the IO dispatcher, then updates the
 * views on the main thread. The result is read as a pair: first carries the response object and
 * second carries a message that is shown as a toast.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope

import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.MyCardBen
import com.obneren.standardbicycle.data.SessionReq
import com.obneren.standardbicycle.databinding.FragmentMycardBinding
import com.obneren.standardbicycle.httprequest.network.UserNetWork
import com.obneren.standardbicycle.utilities.CommonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @function： 我的卡包
 */
class MyCardFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated and initData touch it.
     */
    lateinit var binding: FragmentMycardBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMycardBinding.inflate(inflater, container, false)
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        showLoading(true)
        lifecycleScope.launch {
            // The sign is computed from the legal JSON string of this same SessionReq whose
            // sessionId is sent, so both come from one session value.
            val sessionReq = SessionReq(CommonUtils.session!!)
            val sign = CommonUtils.getSign(CommonUtils.getLegalJsonStr(sessionReq))
            // withContext runs only the network call off the main thread; lifecycleScope resumes
            // on the main dispatcher, so the view updates below run on the UI thread.
            val resultMap = withContext(Dispatchers.IO) {
                UserNetWork.getInstance().universalCard(sessionReq.sessionId, sign)
            }
            // If resultMap is null, or both parts are null, neither branch runs and
            // showLoading(false) is not called here.
            if (resultMap?.first != null) {
                showLoading(false)
                if (resultMap.first?.resData != null) {
                    // Only codeId REQUEST_SUCCESS shows the bound card; any other code with data present shows
                    // the unbound layout. A null resData leaves both layouts as they are.
                    if (resultMap.first!!.codeId == Constant.REQUEST_SUCCESS) {
                        binding.mUnboundConstraintLayout.visibility=View.GONE
                        binding.mBoundRelativeLayout.visibility=View.VISIBLE
                        // resData is cast to MyCardBen. For example, cardType 1 shows 普通会员卡 and 2
                        // shows 团体卡, while any other value, such as 0 or 3, shows VIP卡.
                        when((resultMap.first!!.resData as MyCardBen).cardType){
                            1->binding.mCardName.text = "普通会员卡"
                            2->binding.mCardName.text = "团体卡"
                            else->binding.mCardName.text = "VIP卡"
                        }
                        binding.mCardNumber.text = (resultMap.first!!.resData as MyCardBen).cardNo
                    }else {
                        binding.mUnboundConstraintLayout.visibility=View.VISIBLE
                        binding.mBoundRelativeLayout.visibility=View.GONE
                    }
                }
            }
            // This is checked independently of first. When both parts are non-null, this block
            // runs last, so the unbound layout and the toast win.
            if (resultMap?.second != null) {
                showLoading(false)
                toast(this@MyCardFragment, resultMap.second!!)
                binding.mUnboundConstraintLayout.visibility=View.VISIBLE
                binding.mBoundRelativeLayout.visibility=View.GONE
            }

        }
    }
}

/*
 * Lets the user type a bike number, checks it against the server, and on success returns it as
 * CenterHostActivity's result before closing that activity. The input view calls onInputFinished
 * once entry is complete. The lookup runs on the IO dispatcher, and its pair carries the found
 * bike in first and an error message in second, which is shown in mFailCode.
 */
package com.obneren.standardbicycle.ui.rent.inputnumber

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obneren.libcommon.view.OnInputFinishListener
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.BaseFragment
import com.obneren.standardbicycle.data.ScanBicycleReq
import com.obneren.standardbicycle.databinding.FragmentInputNumberBinding
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.ui.rent.scan.ScanCodeActivity
import com.obneren.standardbicycle.utilities.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InputNumberFragment : BaseFragment(), OnInputFinishListener {

    companion object {
        /**
         * Extra key under which the typed number goes back in the result intent.
         */
        const val INPUT_NUMBER_RESULT = "inputNumberResult"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = FragmentInputNumberBinding.inflate(inflater, container, false)
        viewBinding.verifyEditText.setOnInputFinishListener(this)
        viewBinding.ivBack.setOnClickListener { activity?.finish() }
        return viewBinding.root
    }

    override fun onInputFinished(inputText: String) {
        // lifecycleScope cancels the lookup if the fragment is destroyed first.
        lifecycleScope.launch {
            val bicycleNumberBeanPair =
                withContext(Dispatchers.IO) {
                    // Throws NullPointerException when no session is stored; nothing here catches
                    // it.
                    val sessionBean = CommonUtils.getSession()!!
                    val scanBicycleRequestBean =
                        ScanBicycleReq(ScanCodeActivity.BIKE_LOCK, inputText, sessionBean)
                    RentNetwork.getInstance().scan_bicycle(scanBicycleRequestBean)
                }
            // A null pair or a null first leaves the page open.
            if (bicycleNumberBeanPair?.first != null) { //单车存在,关闭当前界面
                val intent = Intent()
                intent.putExtra(INPUT_NUMBER_RESULT, inputText)
                activity?.let {
                    (activity as CenterHostActivity).handleResults(intent)
                    it.finish()
                }
            }
            // Checked independently of first, so a non-null message is shown whether or not a bike
            // was found.
            bicycleNumberBeanPair?.second?.let {
                val failMsg = requireView().findViewById<TextView>(R.id.mFailCode)
                failMsg.text = it
            }
        }
    }
}

/*
 * Runs a camera QR scanner that turns a scanned bicycle code into a lock number, or defers to a
 * manual-entry screen, and returns the outcome to the caller as a Triple extra under
 * SCAN_RESULT_CODE. The scan result arrives through the capture callback, is checked locally, then
 * resolved by a network request on the IO dispatcher before the activity finishes. The torch state
 * is shared between the torch button and the first light-sensor reading. The activity lifecycle
 * and touch events are forwarded to the capture helper.
 */
package com.obneren.standardbicycle.ui.rent.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.king.zxing.CaptureHelper
import com.king.zxing.DecodeFormatManager
import com.king.zxing.OnCaptureCallback
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.StandardBaseActivity
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.ScanBicycleReq
import com.obneren.standardbicycle.databinding.ActivityScanCodeBinding
import com.obneren.standardbicycle.httprequest.network.RentNetwork
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.utilities.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanCodeActivity : StandardBaseActivity(), OnCaptureCallback {
    private lateinit var binding : ActivityScanCodeBinding

    private var mCaptureHelper: CaptureHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_code)
        initViews()
    }

    private var isFirst = true
    private fun initViews() {
        // Automatic restart is off, so onResultCallback restarts preview and decoding itself after
        // each result.
        val captureHelper = CaptureHelper(this, binding.surfaceView, binding.viewfinderView, binding.mViewView)
        captureHelper.setOnCaptureCallback(this)
        captureHelper.onCreate()
        captureHelper.continuousScan(true)
        captureHelper.autoRestartPreviewAndDecode(false)
        captureHelper.decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
        captureHelper.playBeep(true)
        captureHelper.vibrate(true)
        mCaptureHelper = captureHelper
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvInput.setOnClickListener { 
            startAction.launch(CenterHostActivity.getStartIntent(this, CenterHostActivity.INPUT_NUMBER))
        }

        binding.ivTorch.setOnClickListener { 
            // Both branches flip isOpen and apply the same value to the binding and the camera,
            // keeping the icon and the torch in step.
            if(isOpen) {
                isOpen = false
                binding.setTorchOn(isOpen)
                mCaptureHelper?.cameraManager?.setTorch(isOpen)
            } else {
                isOpen = true
                binding.setTorchOn(isOpen)
                mCaptureHelper?.cameraManager?.setTorch(isOpen)
            }
        }
        // Only the first light reading decides the initial torch state
        mCaptureHelper?.cameraManager?.setOnSensorListener { light, tooDark, ambientLightLux -> 
            if(isFirst) {
                isFirst = false
                // A reading that is neither too dark nor lacking light leaves the torch as it is.
                if (tooDark) {
                    isOpen = true
                    binding.setTorchOn(isOpen)
                    mCaptureHelper?.cameraManager?.setTorch(isOpen)
                } else if (!light) {
                    isOpen = false
                    binding.setTorchOn(isOpen)
                    mCaptureHelper?.cameraManager?.setTorch(isOpen)
                }
            }
        }
    }

    /**
     * Property initializers run at construction, before onCreate, so the listeners set up in
     * initViews see this value.
     */
    private var isOpen = false


    override fun onResultCallback(result: String?): Boolean {
        // Decoding resumes 2000 ms after every result, whether the code was rejected or is still
        // being resolved.
        binding.viewfinderView.postDelayed({
            mCaptureHelper?.restartPreviewAndDecode()
        }, 2000)
        // Null codes and codes failing CommonUtils.isQRLegal only show a toast; both branches
        // return true.
        return if(!(result != null && CommonUtils.isQRLegal(result))) {
            toast(this, "请扫描正确的二维码")
            true
        } else {
            lifecycleScope.launch {
                val resData = withContext(Dispatchers.IO){
                    val triple = CommonUtils.getCodesFromQr(result)
                    // The third element of the parsed triple is passed before the second; the !!
                    // assertions throw if parsing or the session returns null.
                    val scanBicycleReq = ScanBicycleReq(triple!!.third,triple.second, CommonUtils.getSession()!!)
                    RentNetwork.getInstance().scan_bicycle(scanBicycleReq)
                }
                // A non-null first element returns AUTO_SCAN with the lock number and BIKE_LOCK; a
                // non-null second element is shown as a toast.
                resData?.first?.let {
                    setResult(RESULT_OK, Intent().putExtra(SCAN_RESULT_CODE, Triple(AUTO_SCAN, it.resData?.lockQrNo, BIKE_LOCK)))
                    finish()
                }
                resData?.second?.let { 
                    toast(this@ScanCodeActivity, it)
                }
            }
            true
        }

    }

    /**
     * Registered as a property so it exists before the activity starts; if no "inputNumberResult"
     * extra comes back, the scanner stays open.
     */
    private val startAction = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        it?.data?.getStringExtra("inputNumberResult")?.let { code ->
            setResult(RESULT_OK, Intent().putExtra(SCAN_RESULT_CODE, Triple(INPUT_MODE, code, BIKE_LOCK)))
            finish()
        }
    }

    /**
     * The !! relies on initViews having run in onCreate.
     */
    override fun onResume() {
        super.onResume()
        mCaptureHelper!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        mCaptureHelper!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCaptureHelper!!.onDestroy()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mCaptureHelper!!.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * The first element of the result Triple holds INPUT_MODE or AUTO_SCAN; the third holds a
         * part constant, and only BIKE_LOCK is sent here.
         */
        const val INPUT_MODE = 1
        const val AUTO_SCAN = 0
        const val BIKE_LOCK = 2
        const val BIKE_HEADER = 1
        const val BIKE_TAIL = 3
        const val SCAN_RESULT_CODE = "scanResultCode"
        fun getStartIntent(context: Context) = Intent(context, ScanCodeActivity::class.java)
    }
}

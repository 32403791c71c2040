/*
 * Collects a name limited by a character filter, and when the view model reports a successful
 * verification it returns RESULT_OK with a flag and closes. The verifyResult and showLoading
 * streams of UserCenterViewModel drive the toast, the result and the loading indicator. The type
 * extra, read in onCreate, decides whether success is also posted to the LiveDataBus. The filter
 * is attached in onResume, after the bound view exists.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.obneren.libcommon.view.hideSoftInput
import com.obneren.libcommon.view.showSoftInput
import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.StandardBaseActivity
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.databinding.ActivityVerifyNameBinding
import com.obneren.standardbicycle.utilities.InjectorUtils
import com.obneren.standardbicycle.viewmodels.UserCenterViewModel
import java.util.regex.Pattern

class VerifyNameActivity : StandardBaseActivity() {
    companion object {
        const val VERIFY_NAME = "VERIFY_NAME"

        fun getStartIntent(context: Context): Intent {
            return Intent(context, VerifyNameActivity::class.java)
        }
        fun getStartIntentPostingResult(context: Context): Intent {
            return Intent(context, VerifyNameActivity::class.java)
                .putExtra("type",1)
        }
    }
    /**
     * type == 1: a successful verification is also posted to the LiveDataBus
     * */
    private var type: Int = 0
    private lateinit var binding: ActivityVerifyNameBinding
    val viewModel by viewModels<UserCenterViewModel> {
        InjectorUtils.provideUserCenterViewModelFactory()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_name)
        type = intent.getIntExtra("type",0)
        binding.lifecycleOwner = this
        binding.bindViewModel = viewModel
        initListeners()
        binding.ivBack.setOnClickListener {
            it?.let { view ->
                hideSoftInput(view)
                // Closing waits 110 ms after the keyboard hide request, so that request is issued
                // while the window still exists.
                view.postDelayed({
                    finish()
                }, 110)
            }
        }
        // Posted so that the keyboard request runs after the view is attached to the window.
        binding.etName.post {
            showSoftInput(binding.etName)
        }
    }

    // Only accepts Chinese characters
    var typeFilter = InputFilter { source, start, end, dest, dstart, dend ->
       var   p = Pattern.compile("[\u4e00-\u9fa5]+")
       var m = p.matcher(source.toString())
        // The whole inserted text must match, so a paste that mixes allowed and other characters
        // is dropped entirely; returning an empty string discards the insertion, and returning
        // null keeps it as typed.
        if (!m.matches()){
            return@InputFilter ""
        } else{
            return@InputFilter null
        }
    }

    private fun initListeners() {
        viewModel.verifyResult.observe(this, {
            if (it != null && it) {
                toast("实名认证成功")
                val intent = Intent().apply {
                    putExtra(VERIFY_NAME, true)
                }
                setResult(RESULT_OK,intent)
                // finish only schedules the close, so the bus post below still runs.
                finish()
                // Only getStartIntentPostingResult sets type 1; getStartIntent leaves the default 0.
                if(type == 1){
                    // The bus key is the literal string "VerifyNameActivity", so listeners must
                    // use that same key and the Int type.
                    LiveDataBus.get<Int>("VerifyNameActivity").setValue(1)
                }
            }
        })
        viewModel.showLoading.observe(this, Observer {
            it?.apply {
                showLoading(this)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val name = findViewById<EditText>(R.id.et_name)
        name!!.run {
            // This replaces the whole filter array, so any filters declared on the view in the
            // layout no longer apply; it is assigned again on every resume.
            filters = arrayOf(typeFilter)
        }
    }

}

/*
 * Shows the phone number passed in the "phone" extra and hands it on to ChangephoneNumber2Activity
 * when the next-step view is tapped. This screen closes on its back icon or when any String is
 * posted on the LiveDataBus channel "ChangephoneNumber2Activity", which lets the later step
 * dismiss it.
 */
package com.obneren.standardbicycle.ui.rent.personaldata

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer

import com.obneren.liblivedatabus.bus.LiveDataBus
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.StandardBaseActivity

/**
 * @function：修改手机号
 */
class ChangephoneNumber1Activity : StandardBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_changephone_number1)
        // The value may be null if the extra is absent; it is shown and forwarded unchanged.
        val phone=intent.getStringExtra("phone")
        findViewById<TextView>(R.id.mPhone).text=phone
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        //下一步
        findViewById<TextView>(R.id.mReplace).setOnClickListener{
            val intent = Intent(this, ChangephoneNumber2Activity::class.java)
            intent.putExtra("phone",phone)
            startActivity(intent)
        }
        //关闭
        LiveDataBus.get<String>("ChangephoneNumber2Activity").observe(this@ChangephoneNumber1Activity, Observer<String> {
              finish()
        })
    }
}

package com.obneren.standardbicycle.ui

import android.os.Bundle
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.StandardBaseActivity
import com.obneren.standardbicycle.databinding.ActivitySplashHostBinding

/**
 * The launcher: hosts the guide pages; the guide's button opens the map screen (RentActivity).
 */
class SplashHostActivity : StandardBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashHostBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.splash_host, GuideFragment()).commit()
        }
    }
}

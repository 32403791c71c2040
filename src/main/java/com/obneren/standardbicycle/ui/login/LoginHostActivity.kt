package com.obneren.standardbicycle.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.StandardBaseActivity

/**
 * Hosts the login navigation graph: phone input (start), verify code, forget password, register
 * and validation information.
 */
class LoginHostActivity : StandardBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_host)
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, LoginHostActivity::class.java))
        }
    }
}

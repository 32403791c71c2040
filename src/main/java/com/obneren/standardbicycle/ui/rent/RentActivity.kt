/*
 * Hosts a RentFragment that does the rental screen's work: onCreate creates it and places it in
 * the rent_fragment container, and push messages routed to rentPushMessageHandle are forwarded to
 * it. Leaving needs a second back press within two seconds.
 */
package com.obneren.standardbicycle.ui.rent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.StandardBaseActivity
import com.obneren.standardbicycle.base.toast
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean

class RentActivity : StandardBaseActivity() {
    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, RentActivity::class.java))
        }
    }

    private lateinit var fragment: RentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rent)
        fragment = RentFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.rent_fragment, fragment)
            .commit()
    }

    /**
     * Needs onCreate to have run first, since reading the lateinit fragment before then throws.
     */
    override fun rentPushMessageHandle(receiveBean: ReceivePushBean) {
        fragment.handlePushMessage(receiveBean)
    }

    private var lastBackPress: Long = 0L
    override fun onBackPressed() {
        // Example: a press at 10000 ms shows the toast; a press at 11500 ms closes; one at 12500
        // ms toasts again.
        if (System.currentTimeMillis() - lastBackPress > 2000) {
            lastBackPress = System.currentTimeMillis()
            toast(this, "再点一次，退出应用")
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Instance state is intentionally not saved.
    override fun onSaveInstanceState(outState: Bundle) {
    }

}

/*
 * Shows one page chosen by an integer code in the launch intent, and hides the soft keyboard when
 * a tap lands outside the focused EditText. Callers build the intent with one of the two
 * getStartIntent overloads. onCreate reads HOST_CODE and puts the matching fragment into
 * proxy_fragment. The BILL_INFO and MESSAGEDETAIL pages also read a ReceivePushBean extra, which
 * only the three-argument overload writes. Hosted fragments pass a result back through
 * handleResults and then finish the activity themselves.
 */
package com.obneren.standardbicycle.ui.rent.centerhost

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.ui.rent.bill.BillFragment
import com.obneren.standardbicycle.ui.rent.bill.ForcedlockSuccessfullyFragment
import com.obneren.standardbicycle.ui.rent.fault.UploadFaultFragment
import com.obneren.standardbicycle.ui.rent.inputnumber.InputNumberFragment
import com.obneren.standardbicycle.ui.rent.journey.ChargeRuleFragment
import com.obneren.standardbicycle.ui.rent.journey.JourneyHostFragment
import com.obneren.standardbicycle.ui.rent.personaldata.MyCardFragment
import com.obneren.standardbicycle.ui.rent.personaldata.NotificationCenterHostFragment
import com.obneren.standardbicycle.ui.rent.personaldata.PersonalDataFragment
import com.obneren.standardbicycle.ui.rent.personaldata.WebViewFragment
import com.obneren.standardbicycle.ui.rent.report.ReportViolationFragment
import com.obneren.standardbicycle.ui.rent.set.SettingHostFragment
import com.obneren.standardbicycle.ui.rent.wallet.WalletHostFragment

class CenterHostActivity : AppCompatActivity(R.layout.activity_center_host) {
    companion object {
        /**
         * Extra key for the page code; both overloads write it and onCreate reads it.
         */
        const val HOST_CODE = "hostCODE"
        const val PERSONAL_DATA = 1
        /**
         * Writes no push payload, so a BILL_INFO or MESSAGEDETAIL page started this way gets a
         * null bean from getParcelableExtra.
         */
        fun getStartIntent(context: Context, startCode: Int): Intent {
            val intent = Intent(context, CenterHostActivity::class.java)
            intent.putExtra(HOST_CODE, startCode)
            return intent
        }

        const val INPUT_NUMBER = 2
        const val WALLET_PAGE = 3
        const val UPLOAD_FAULT = 4
        const val REPORT_VIOLATION = 5
        const val MY_JOURNEY = 6
        const val SETTING = 7
        const val BILL_INFO = 8
        const val MY_CARD = 9
        const val FORCED_LOCK = 10
        const val MESSAGE = 11
        const val MESSAGEDETAIL = 12
        const val BILLINGRULES = 13
        /**
         * The "ReceivePushBean" key here must match the literal that onCreate reads for BILL_INFO
         * and MESSAGEDETAIL.
         */
        fun getStartIntent(context: Context, receivePushBean: ReceivePushBean, type: Int): Intent {
            val intent = Intent(context, CenterHostActivity::class.java)
            intent.putExtra(HOST_CODE, type)
            intent.putExtra("ReceivePushBean", receivePushBean)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to PERSONAL_DATA, and an unknown code such as 14 reaches the
        // else branch, so both show the personal data page.
        val startCode = intent.getIntExtra(HOST_CODE, PERSONAL_DATA)
        val fragment: Fragment = when (startCode) {
            PERSONAL_DATA -> PersonalDataFragment()
            INPUT_NUMBER -> InputNumberFragment()
            WALLET_PAGE -> WalletHostFragment()
            UPLOAD_FAULT -> UploadFaultFragment()
            REPORT_VIOLATION -> ReportViolationFragment()
            MY_JOURNEY -> JourneyHostFragment()
            SETTING -> SettingHostFragment()
            BILL_INFO -> {
                val bean =
                    intent.getParcelableExtra<ReceivePushBean>("ReceivePushBean")
                BillFragment.newInstance(bean)
            }
            BILLINGRULES -> ChargeRuleFragment()//计费规则
            MESSAGEDETAIL -> {
                val bean =
                    intent.getParcelableExtra<ReceivePushBean>("ReceivePushBean")
                WebViewFragment.newInstance(bean)
            }
            MESSAGE -> NotificationCenterHostFragment()
            FORCED_LOCK -> ForcedlockSuccessfullyFragment()
            MY_CARD -> MyCardFragment()
            else -> PersonalDataFragment()
        }
        // This runs on every onCreate, including recreation, so the hosted fragment is always
        // rebuilt from the intent extras.
        // Primary, so that a hosted NavHostFragment takes the system back press (else it closes the page).
        supportFragmentManager.beginTransaction().replace(R.id.proxy_fragment, fragment)
            .setPrimaryNavigationFragment(fragment).commit()
    }

    /**
     * Only sets RESULT_OK with the given data and does not finish, so the caller must finish the
     * activity, as InputNumberFragment does.
     */
    fun handleResults(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * 避免各种输入框抢占焦点问题，统一入口，点击非EditText区域自动收起输入法
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the down event is checked, so each gesture is judged once, at its start.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocussedView = currentFocus
            if (isShouldHideKeyboard(currentFocussedView, ev)
                && hideKeyboard(currentFocussedView?.windowToken)
            ) {
                // Returning true consumes the tap that closed the keyboard, so views underneath
                // never see it. If hiding returns false, the event is dispatched as usual.
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True only when the focused view is an EditText and the touch lies strictly outside its box
     * in window coordinates. For example, a field at left 40, top 200, 300 wide and 50 high spans
     * 40..340 by 200..250, so a tap at (100, 300) gives true. A tap exactly on an edge also counts
     * as outside.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent) =
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        } else {
            false
        }

    /**
     * Passes on hideSoftInputFromWindow's result, which is false when nothing was hidden. A null
     * token also gives false, so the touch is dispatched normally.
     */
    private fun hideKeyboard(token: IBinder?): Boolean {
        if (token != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        return false
    }
}

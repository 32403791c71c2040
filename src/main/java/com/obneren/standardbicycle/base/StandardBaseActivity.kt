/*
 * Base activity that, on creation, sets a light status bar, builds one progress popup and
 * subscribes to the "StandardIntentService" push channel and to the application's token-expiry
 * flag. Each push is routed by its pushType: login elsewhere logs out, recharge and refund results
 * show a toast, and ride and parking events go to rentPushMessageHandle for subclasses to handle.
 * logout clears activities and user data and then opens LoginHostActivity. showLoading relies on
 * onCreate having already built baseProgressView.
 */
package com.obneren.standardbicycle.base

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obneren.libcommon.CommonBaseActivity
import com.obneren.libcommon.utils.StatusBar
import com.obneren.standardbicycle.APPApplication
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.ui.login.LoginHostActivity
import com.obneren.standardbicycle.utilities.CommonUtils
import com.obneren.standardbicycle.views.popup.ProgressPopupView
import kotlinx.coroutines.launch

open class StandardBaseActivity : CommonBaseActivity() {

    protected lateinit var TAG: String
    private lateinit var baseProgressView: ProgressPopupView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, because reading a lateinit before it is set throws.
        TAG = this::class.java.simpleName
        StatusBar.lightStatusBar(this, true)
        super.onCreate(savedInstanceState)
        baseProgressView = ProgressPopupView(this)
        // Both observers take the activity as lifecycle owner, so delivery follows its lifecycle
        // and ends when it is destroyed.
        lifecycleScope.launch {
            LiveEventBus.get(
                "StandardIntentService",
                ReceivePushBean::class.java
            ).observe(
                this@StandardBaseActivity,
                {

                    // A null bean, a null pushType or an unlisted code matches no branch and is
                    // ignored.
                    when (it?.pushType) {
                        Constant.ReceiveType.LOGIN_OTHER_DEVICE -> {
                            //其他设备登录 退出
                            logout()
                        }
                        Constant.ReceiveType.RECHARGE -> {
                            //充值成功
                            toast(this@StandardBaseActivity, "充值成功")
                        }
                        // Seven codes (3, 7, 9, 10, 20, 21, 22) all go to the same hook, so one
                        // override sees every ride-related push.
                        Constant.ReceiveType.RETURN_BIKE -> {
                            rentPushMessageHandle(it)
                        }
                        Constant.ReceiveType.FORCEDLOCK -> {
                            rentPushMessageHandle(it)
                        }
                        Constant.ReceiveType.RENT_BY_PHONE -> {
                            rentPushMessageHandle(it)
                        }
                        Constant.ReceiveType.APPLY_FOR_PARK_SUCCESS -> {
                            rentPushMessageHandle(it)
                        }
                        Constant.ReceiveType.PARK_SUCCESS -> {
                            rentPushMessageHandle(it)
                        }
                        Constant.ReceiveType.PARK_UNLOCK_SUCCESS -> {
                            rentPushMessageHandle(it)
                        }
                        Constant.ReceiveType.RETURN_MONEY_SUCCESS -> {
                            toast(this@StandardBaseActivity, "退款申请成功")
                        }
                        Constant.ReceiveType.RETURN_MONEY_FAILURE -> {
                            toast(this@StandardBaseActivity, "退款申请失败")
                        }
                        Constant.ReceiveType.SERVICE_FAIL -> {
                            rentPushMessageHandle(it)
                        }
                    }
                }
            )
            APPApplication.tokenExpired.observe(this@StandardBaseActivity, {
                // The flag is a nullable Boolean, so null and false both do nothing.
                if (it != null && it) {
                    //token 过期 直接退出
                    logout("登录过期")
                }
            })
        }
    }


    /**
     * The default text covers the login-elsewhere push; token expiry passes its own message.
     */
    fun logout(message: String = "在其他设备登录") {
        APPApplication.instance().clearActivity()
        CommonUtils.removeUserData()
        toast(this@StandardBaseActivity, message)
        // On the login screen itself nothing is started, so it does not open a second copy of
        // itself.
        if (this !is LoginHostActivity) {
            LoginHostActivity.actionStart(this@StandardBaseActivity)
            finish()
        }
    }

    /**
     * Repeated calls with true show the popup only once, because of the isShowing check.
     */
    protected fun showLoading(show: Boolean) {
        baseProgressView.setPopupGravity(Gravity.CENTER)
        if (show) {
            if (!baseProgressView.isShowing) {
                baseProgressView.showPopupWindow()
            }
        } else {
            dismissLoading()
        }
    }

    private fun dismissLoading() {
        if (baseProgressView.isShowing) {
            baseProgressView.dismiss(false)
        }
    }

    /**
     * Does nothing by default, so ride pushes are dropped unless a subclass overrides this.
     */
    open fun rentPushMessageHandle(receiveBean: ReceivePushBean) {

    }
}

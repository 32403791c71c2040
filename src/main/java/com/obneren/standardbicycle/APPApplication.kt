/*
 * Sets up network monitoring, push, MMKV storage, HTTP settings, notification channels and crash
 * reporting when the process starts, then tracks live activities so they can all be finished at
 * once. The companion holds the application instance and two process-wide SingleLiveEvents, one
 * for received push data and one for login expiry. The instance is assigned last in onCreate, so
 * instance() fails until onCreate has run.
 */
package com.obneren.standardbicycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.igexin.sdk.PushManager
import com.obneren.standardbicycle.base.SingleLiveEvent
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.utilities.netUtil.NetWorkMonitorManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import java.util.Stack
import kotlin.properties.Delegates

class APPApplication : Application(), Application.ActivityLifecycleCallbacks{

    override fun onCreate() {
        super.onCreate()
        NetWorkMonitorManager.getInstance().init(this);
        PushManager.getInstance().initialize(this)
        MMKV.initialize(this);
        AppConfig.initNetwork()
        AppConfig.registerNotifications(this)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID",false)
        // Only activities created after this registration enter the stack.
        registerActivityLifecycleCallbacks(this)
        instance = this
    }

    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
         * it.
         */
        private var instance:APPApplication by Delegates.notNull<APPApplication>()
        //推送消息的接收
        val receiveData = SingleLiveEvent<ReceivePushBean>()
        //登录过期
        val tokenExpired = SingleLiveEvent<Boolean>()

        @Synchronized
        fun instance(): APPApplication {
            return instance
        }
    }

    var activities: Stack<Activity>? = Stack()

    /**
     * Calls finish on every tracked activity but leaves it in the stack; each one is removed
     * later, when its onActivityDestroyed callback fires.
     */
    fun clearActivity(){
        activities?.forEach {
            it?.finish()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities are added in creation order, so the top of the stack is the newest.
        activities!!.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activities!!.contains(activity)){
            activities!!.remove(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}

/*
 * Turns pass-through push payloads from the push SDK into in-app events or system notifications,
 * and stores the client id the SDK reports. The payload is decoded as UTF-8 JSON into a
 * ReceivePushBean with Gson, then routed. A type-45 push becomes a message notification; any other
 * type is posted on LiveEventBus if an activity is in the foreground. Failing both, a RETURN_BIKE
 * push becomes a bill notification when the session is non-empty. Both builders use channel
 * "channelRent" and foreground id 2, so a newer notification replaces the one on screen.
 */
package com.obneren.standardbicycle.service

import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obneren.libcommon.manager.ActivityManager
import com.obneren.libcommon.utils.KVUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.data.reqandresp.push.ReceivePushBean
import com.obneren.standardbicycle.ui.rent.centerhost.CenterHostActivity
import com.obneren.standardbicycle.utilities.CommonUtils

import kotlin.text.Charsets

class StandardIntentService : GTIntentService() {
    /**
     * A null message or payload skips all handling.
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        //透传消息接收
        msg?.payload?.let {
            val jsonStr = String(it, Charsets.UTF_8)
            Log.e(GTIntentService::class.java.simpleName, "收到推送的原始数据 ======= $jsonStr")
            val bean = Gson().fromJson(jsonStr, ReceivePushBean::class.java)
            // Type 45 is checked before foreground state, so it shows a notification even while
            // the app is open.
            if (bean.pushType != null && bean.pushType == 45) {
                createMessageNotification(bean)
            } else if (ActivityManager.hasActivityInForeground()) {
                // Only observers subscribed under this class's simple name as the key receive the
                // bean, in this or another process.
                LiveEventBus.get<ReceivePushBean>(StandardIntentService::class.java.simpleName).postAcrossProcess(bean)
            } else if (!TextUtils.isEmpty(CommonUtils.session)) {
                // RETURN_BIKE is the only type with a notification here; every other type falls
                // through with no effect.
                when (bean.pushType) {
                    Constant.ReceiveType.RETURN_BIKE -> {
                        createBillNotification(bean)
                    }
                }
            }
        }
    }

    /**
     * Left empty, so clicks on SDK-shown notifications do nothing in this service.
     */
    override fun onNotificationMessageClicked(p0: Context?, p1: GTNotificationMessage?) {
    }

    override fun onReceiveClientId(context: Context?, cid: String?) {
        Log.e(GTIntentService::class.java.simpleName, "onReceiveClientId -> clientId = $cid")
        if (!TextUtils.isEmpty(cid)) {
            // isEmpty is true for null, so the non-null assertion runs only on a non-empty id.
            KVUtil.putString("kvClientId", cid!!)
        }
    }

    override fun onNotificationMessageArrived(p0: Context?, p1: GTNotificationMessage?) {
    }

    override fun onReceiveOnlineState(p0: Context?, p1: Boolean) {
    }

    override fun onReceiveCommandResult(p0: Context?, p1: GTCmdMessage?) {
    }

    override fun onReceiveServicePid(p0: Context?, p1: Int) {
    }

    /**
     * Type 3 notification. It opens CenterHostActivity with code BILL_INFO, and the text appends the
     * balance payment amount in yuan.
     */
    private fun createBillNotification(bean: ReceivePushBean) {
        //设置跳转界面，
        val activity = PendingIntent.getActivity(
            this,
            0,
            CenterHostActivity.getStartIntent(this, bean, CenterHostActivity.BILL_INFO),
            // The newest push's bean replaces the extras of the one shown before.
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Text example: text "Returned" and tradeAmount 2.5 give "Returned,余额支付 2.5元"; a null part
        // prints as "null".
        val notification = NotificationCompat.Builder(applicationContext, "channelRent")
            .setContentTitle(bean.title)
            .setContentText(bean.text + ",余额支付 " + bean.tradeAmount + "元")
            .setAutoCancel(false)
            .setContentIntent(activity)
            .setSmallIcon(R.mipmap.logo)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.logo
                )
            )
            .setOngoing(false).build()
        // Id 2 is shared with the message notification, so either kind replaces the other.
        startForeground(2,notification)
    }

    /**
     * Type 45 notification. It opens CenterHostActivity with code MESSAGEDETAIL and shows the text unchanged.
     */
    private fun createMessageNotification(bean: ReceivePushBean) {
        val actIntent = PendingIntent.getActivity(
            this,
            0,
            CenterHostActivity.getStartIntent(
                this,
                bean,
                CenterHostActivity.MESSAGEDETAIL
            ),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(applicationContext, "channelRent")
            .setContentTitle(bean.title)
            .setContentText(bean.text)
            .setAutoCancel(false)
            .setContentIntent(actIntent)
            .setSmallIcon(R.mipmap.logo)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.logo
                )
            )
            .setOngoing(false)
            .build()
        // Same id as the bill notification, so only the latest push of either kind stays visible.
        startForeground(2, notification)
    }
}

/*
 * Configures the shared ServiceCreator before any service is built: a base URL taken from a system
 * property or the Constant fallback, an interceptor that adds version, platform and app id headers
 * to every request, and the response converter. On Android O and later it also creates one
 * notification group holding two channels, one for user account messages at high importance and
 * one for riding messages at default importance. The Application's onCreate calls both functions.
 */
package com.obneren.standardbicycle

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.obneren.libcommon.gloabal.AppGlobals
import com.obneren.libcommon.utils.AndroidUtils
import com.obneren.libnetwork.basenet.ServiceCreator
import com.obneren.standardbicycle.constant.Constant
import com.obneren.standardbicycle.converter.ApiConverterFactory
import okhttp3.Interceptor
import okhttp3.Response

object AppConfig {

    var isFormal: Boolean = true

    // 初始化网络请求配置
    fun initNetwork() {
        // A set system property overrides the built-in address, so a run can point requests
        // elsewhere without a rebuild.
        ServiceCreator.BASE_URL = System.getProperty("standardbicycle.baseUrl") ?: Constant.REQUEST_BASE_URL
        ServiceCreator.headerInterceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // The version name is read again on every request, from the global application
                // context, not cached.
                val newRequest = request.newBuilder()
                    .addHeader("version", AndroidUtils.getVersionName(AppGlobals.getApplication()))
                    .addHeader("from", "android")
                    .addHeader("appid", "YOUR_APP_ID")
                    .build()
                return chain.proceed(newRequest)
            }
        }
        ServiceCreator.converter = ApiConverterFactory.create()

    }

    fun registerNotifications(context: Context) {
        // Notification channels exist only from API 26; on older devices this whole block is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            //分组处理部分
            val groupNotification = NotificationChannelGroup("group_001","应用消息")
            notificationManager.createNotificationChannelGroup(groupNotification)

            //分组一：用户信息
            createNotificationChannel(context,"channelUser","用户信息",
                groupNotification.id,"用户账号和钱包等相关信息", NotificationManager.IMPORTANCE_HIGH)

            //分组二：骑行信息
            createNotificationChannel(context,"channelRent","骑行信息",
                groupNotification.id,"用户骑行相关信息", NotificationManager.IMPORTANCE_DEFAULT)
        }
    }

    //创建通道
    private fun createNotificationChannel(context: Context, channelId: String, channelName: String,
        groupId: String ,describe: String, importance: Int) {
        // Each channel shows a launcher badge and is placed in the group id passed in;
        // registerNotifications creates that group before it calls this.
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            setShowBadge(true)
            group = groupId
            if (describe.isNotBlank()) description = describe
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}

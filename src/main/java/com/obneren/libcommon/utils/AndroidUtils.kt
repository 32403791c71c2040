package com.obneren.libcommon.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import com.obneren.libcommon.gloabal.AppGlobals

object AndroidUtils {

    fun getPackageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    fun getVersionName(context: Context): String = getPackageInfo(context).versionName ?: ""

    /**
     * Whether the active network is connected.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * The online probe: blocking, so callers run it off the main thread.
     */
    fun isOnline(): Boolean = isNetworkConnected(AppGlobals.getApplication())
}

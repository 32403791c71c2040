package com.obneren.libcommon.gloabal

import android.app.Application

/**
 * The running Application for library code that cannot see the app's own Application class.
 */
object AppGlobals {
    @JvmStatic
    fun getApplication(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}

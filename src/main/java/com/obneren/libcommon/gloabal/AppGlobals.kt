package com.obneren.libcommon.gloabal

import android.app.Application

/**
 * The running Application for library code that cannot see the app's own Application class.
 */
object AppGlobals {
    private var application: Application? = null

    @JvmStatic
    fun getApplication(): Application {
        if (application == null) {
            application = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application
        }
        return application!!
    }
}

// Stand-in for Bugly crash reporting (com.tencent.bugly:crashreport): its upload server can't be had and
// no run may contact it, and its handler ends the process after a report. initCrashReport installs a
// handler for uncaught exceptions that records each crash in the log (tag CrashReport, with the app id)
// and hands it on to the handler that was there before.
package com.tencent.bugly.crashreport

import android.content.Context
import android.util.Log

object CrashReport {
    private var appId: String? = null

    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
        if (this.appId == null) {
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                Log.e("CrashReport", "crash in thread ${thread.name} (app ${this.appId})", e)
                previous?.uncaughtException(thread, e)
            }
        }
        this.appId = appId
    }
}

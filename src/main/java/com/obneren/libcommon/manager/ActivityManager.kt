/*
 * Keeps a plain list that callers fill at create and empty at destroy; the foreground check is
 * true when any listed CommonBaseActivity reports isForeground.
 */
package com.obneren.libcommon.manager

import android.app.Activity
import com.obneren.libcommon.CommonBaseActivity

/**
 * The live activities, from create to destroy.
 */
object ActivityManager {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun hasActivityInForeground(): Boolean =
        activities.any { it is CommonBaseActivity && it.isForeground() }
}

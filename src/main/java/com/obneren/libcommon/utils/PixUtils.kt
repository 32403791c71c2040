/*
 * Converts sizes using the system display metrics.
 */
package com.obneren.libcommon.utils

import android.content.res.Resources

object PixUtils {

    /**
     * Adding 0.5 rounds to nearest before toInt truncates.
     */
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun sp2px(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity
}

/*
 * Maps animation progress onto a single jump, rising from 0 to 0.5 and falling back to 0.
 */
package com.obneren.standardbicycle.ui.rent

import android.view.animation.Interpolator
import kotlin.math.sqrt

/**
 * 跳动
 */
object JumpInterpolator : Interpolator {
	override fun getInterpolation(input: Float): Float {
		// For example, 0.25 gives 0.375, 0.75 gives about 0.067, and both 0 and 1 give 0.
		return if (input <= 0.5) {
			(0.5 - 2 * (0.5 - input) * (0.5 - input)).toFloat()
		} else {
			(0.5f - sqrt((input - 0.5f).toDouble() * (1.5f - input))).toFloat()
		}
	}

}

/*
 * Rounds chosen corners of a view by clipping it to an outline, with radius and side read from
 * styled attributes or passed directly; the provider rereads the view's size on each outline
 * request.
 */
package com.obneren.libcommon.view

import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.obneren.libcommon.R

/**
 * Rounds a view through its outline. radiusSide: 0 all corners, 1 left, 2 top, 3 right, 4 bottom.
 */
object ViewHelper {

    fun setViewOutline(view: View, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val array = view.context.obtainStyledAttributes(attrs, R.styleable.viewOutlineStrategy, defStyleAttr, defStyleRes)
        val radius = array.getDimensionPixelSize(R.styleable.viewOutlineStrategy_clip_radius, 0)
        val radiusSide = array.getInt(R.styleable.viewOutlineStrategy_clip_side, 0)
        array.recycle()
        setViewOutline(view, radius, radiusSide)
    }

    fun setViewOutline(view: View, radius: Int, radiusSide: Int) {
        if (radius <= 0) return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val w = view.width
                val h = view.height
                if (w == 0 || h == 0) return
                // The sides that stay square are pushed out of the view by the radius.
                var left = 0
                var top = 0
                var right = w
                var bottom = h
                when (radiusSide) {
                    // Example: width 100, radius 10 and side 1 give right 110, so the right
                    // corners fall outside the view and only the left ones show rounded; side 0 or
                    // any other value rounds all four.
                    1 -> right += radius
                    2 -> bottom += radius
                    3 -> left -= radius
                    4 -> top -= radius
                }
                outline.setRoundRect(left, top, right, bottom, radius.toFloat())
            }
        }
        // Clipping makes the outline cut the drawn content; invalidateOutline makes the provider
        // run again now.
        view.clipToOutline = true
        view.invalidateOutline()
    }
}

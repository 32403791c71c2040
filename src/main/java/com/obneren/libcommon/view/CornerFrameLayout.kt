/*
 * A FrameLayout whose outline ViewHelper sets from the XML attributes and style when it is built,
 * and which callers can reset later with explicit values.
 */
package com.obneren.libcommon.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 自定义圆角背景布局
 */
class CornerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        ViewHelper.setViewOutline(this, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Replaces the outline applied in init with the given radius and radiusSide.
     */
    fun setViewOutline(radius: Int, radiusSide: Int) {
        ViewHelper.setViewOutline(this, radius, radiusSide)
    }
 }

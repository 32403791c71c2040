/*
 * A LinearLayout whose outline ViewHelper sets once, when it is built, from the XML attributes and
 * any default style.
 */
package com.obneren.libcommon.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 自定义圆角背景布局
 */
@SuppressLint("CustomViewStyleable")
class CornerLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    init {
        ViewHelper.setViewOutline(this, attrs, defStyleAttr, defStyleRes)
    }
}

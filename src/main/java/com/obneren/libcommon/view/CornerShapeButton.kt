/*
 * Builds a button background from styled attributes: normal, pressed and disabled rounded
 * rectangles combined in a StateListDrawable, with the pressed colors derived from the normal ones
 * at lower alpha.
 */
package com.obneren.libcommon.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.obneren.libcommon.R

class CornerShapeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var colorNormal = 0
    private var colorStrokeNormal = 0
    private var colorDisabled = 0
    private var colorStrokeDisable = 0
    private var cornerRadius = 0f

    private var bgDrawableNormal: CornerShapeDrawable? = null
    private var bgDrawablePressed: CornerShapeDrawable? = null
    private var bgDrawableDisabled: CornerShapeDrawable? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CornerShapeButton, defStyleAttr, 0)
        // The defaults are a white fill and a gray disabled fill, and a stroke of 0, which
        // CornerShapeDrawable treats as no border.
        colorNormal = ta.getColor(R.styleable.CornerShapeButton_bgNormalColor, getColor(R.color.white))
        colorStrokeNormal = ta.getColor(R.styleable.CornerShapeButton_strokeNormalColor, 0)
        colorDisabled = ta.getColor(R.styleable.CornerShapeButton_bgUnableColor, getColor(R.color.gray))
        colorStrokeDisable = ta.getColor(R.styleable.CornerShapeButton_strokeUnableColor, 0)
        // getDimensionPixelSize rounds the dimension to whole pixels, so the radius is integral.
        cornerRadius = ta.getDimensionPixelSize(R.styleable.CornerShapeButton_rectCorner, 0).toFloat()
        // Runs before recycle, but uses only the fields already copied out of the TypedArray.
        makeBackgroundDrawable()
        ta.recycle()
    }

    private fun makeBackgroundDrawable() {
        bgDrawableNormal = CornerShapeDrawable(colorNormal, colorStrokeNormal, cornerRadius)
        // width and height are still 0 during construction, so these calls give empty rects; the
        // real size arrives through onBoundsChange when the background gets its bounds.
        bgDrawableNormal!!.setRect(width, height)

        // 按下状态：保留原色，透明度改为 0x50
        val colorPressed = colorNormal and 0xffffff or 0x50000000
        // A missing stroke stays 0, so the pressed state also draws no border.
        val strokePressed = if (colorStrokeNormal == 0) 0 else colorStrokeNormal and 0xffffff or 0x50000000

        bgDrawablePressed = CornerShapeDrawable(colorPressed, strokePressed, cornerRadius)
        bgDrawablePressed!!.setRect(width, height)
        bgDrawableDisabled = CornerShapeDrawable(colorDisabled, colorStrokeDisable, cornerRadius)
        bgDrawableDisabled!!.setRect(width, height)

        val bgDrawable = StateListDrawable()
        // StateListDrawable uses the first matching set, and these three cover enabled-unpressed,
        // enabled-pressed and disabled without overlap.
        bgDrawable.addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed), bgDrawableNormal)
        bgDrawable.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed), bgDrawablePressed)
        bgDrawable.addState(intArrayOf(-android.R.attr.state_enabled), bgDrawableDisabled)
        // post sets the background on a later pass of the main-thread queue, not inside the
        // constructor.
        post{
            setBackgroundDrawable(bgDrawable)
        }
    }
}

/*
 * Draws a filled rectangle, with rounded corners when radius is non-zero, and adds a 1dp border
 * when strokeColor is non-zero. setRect recomputes the fill and border rects each time the bounds
 * change. Alpha and color filters go to both paints.
 */
package com.obneren.libcommon.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.obneren.libcommon.utils.PixUtils

/**
 * A strokeColor of 0 means no border: no stroke paint and no rectF are created.
 */
class CornerShapeDrawable @JvmOverloads constructor(
        private val bgColor: Int = Color.WHITE,
        private val strokeColor: Int = 0,
        private val radius: Float = 0f
) : Drawable() {

    //背景画笔
    private var backgroundPaint: Paint? = null
    //边框矩形
    private var rectF: RectF? = null
    //背景矩形
    private var innerRectF: RectF? = null
    //边框画笔
    private var strokePaint: Paint? = null

    init {
        backgroundPaint = Paint()
        backgroundPaint!!.style = Paint.Style.FILL
        backgroundPaint!!.isAntiAlias = true
        backgroundPaint!!.setColor(bgColor)
        // rectF exists exactly when strokePaint does, so the null check on strokePaint in draw
        // also covers rectF.
        if (strokeColor != 0) {
            strokePaint = Paint()
            strokePaint!!.style = Paint.Style.STROKE
            strokePaint!!.isAntiAlias = true
            strokePaint!!.strokeWidth = PixUtils.dp2px(1).toFloat()
            strokePaint!!.setColor(strokeColor)
            rectF = RectF()
        }
        innerRectF = RectF()
    }

    /**
     * The border is drawn after the fill, so it lies on top of it.
     */
    override fun draw(canvas: Canvas) {
        if (radius == 0f) {
            canvas.drawRect(innerRectF!!, backgroundPaint!!)
            if (strokePaint != null) canvas.drawRect(rectF!!, strokePaint!!)
        } else {
            canvas.drawRoundRect(innerRectF!!, radius, radius, backgroundPaint!!)
            if (strokePaint != null) canvas.drawRoundRect(rectF!!, radius, radius, strokePaint!!)
        }
    }

    /**
     * Translucent because fill colors may carry alpha, such as 0x50 for the pressed state.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Paint alpha replaces the alpha of the color set at construction, so a pressed 0x50 fill
     * takes the new value.
     */
    override fun setAlpha(i: Int) {
        backgroundPaint?.alpha = i
        strokePaint?.alpha = i
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint?.colorFilter = colorFilter
        strokePaint?.colorFilter = colorFilter

        invalidateSelf()
    }

    /**
     * Keeps both rects in step with the size the drawable is given.
     */
    override fun onBoundsChange(bounds: Rect) {
        setRect(bounds.width(), bounds.height())
    }

    /**
     * Called with the drawn size whenever the bounds change. With a border, the
     * fill is inset by 1dp on each side, e.g. width 100 with 1dp as 3px gives 3 to 97.
     */
    fun setRect(width: Int, height: Int) {
        val borderWidth = PixUtils.dp2px(1)
        if (innerRectF != null) {
            innerRectF!!.left = if (strokeColor == 0) 0f else borderWidth.toFloat()
            innerRectF!!.top = if (strokeColor == 0) 0f else borderWidth.toFloat()
            innerRectF!!.right = if (strokeColor == 0) width.toFloat() else width - borderWidth.toFloat()
            innerRectF!!.bottom = if (strokeColor == 0) height.toFloat() else height - borderWidth.toFloat()
        }
        // The border rect spans the full size, while the fill is inset by the border width.
        if (rectF != null) {
            rectF!!.left = 0f
            rectF!!.top = 0f
            rectF!!.right = width.toFloat()
            rectF!!.bottom = height.toFloat()
        }
    }

}

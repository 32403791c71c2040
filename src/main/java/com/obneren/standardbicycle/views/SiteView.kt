/*
 * An ImageView that draws an optional short string in white, centered horizontally over its image
 * and placed a little above the vertical middle. Setting showNum triggers a redraw; a null or
 * blank value draws nothing.
 */
package com.obneren.standardbicycle.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obneren.libcommon.utils.PixUtils

/**
 * @describe  标准的单车站点显示
 */
class SiteView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context!!, attrs, defStyleAttr) {

    var showNum: String? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Created on the first draw that has text to show, then reused.
     */
    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = Color.WHITE
            it.textSize = PixUtils.sp2px(13f)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        showNum?.takeIf { it.isNotBlank() }?.let { drawShowNum(canvas, it) }
    }

    private fun drawShowNum(canvas: Canvas?, showNum: String) {
        val fontMetrics = textPaint.fontMetrics
        val baseX = measuredWidth / 2

        textPaint.textAlign = Paint.Align.CENTER

        // The baseline is H/2 − (descent+ascent)/2 − 4dp. For example, with H=100, ascent=−30,
        // descent=8 and 4dp=8px, the result is 50+11−8 = 53.
        val baseY =
            (measuredHeight / 2 - (fontMetrics.descent - ((-fontMetrics.ascent + fontMetrics.descent) / 2) + PixUtils.dp2px(
                4
            )))

        canvas?.drawText(showNum, baseX.toFloat(), baseY, textPaint)
    }
}

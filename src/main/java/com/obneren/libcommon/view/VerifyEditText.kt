/*
 * Draws a single-line EditText as a row of inputLength boxes, with one character centered in each
 * box, instead of the normal text layout. The constructor reads the styled attributes once.
 * onMeasure gives wrap-content sizes a fallback. Each onDraw first refreshes the paints, then
 * shrinks the boxes to fit the measured size, spreads the leftover width as gaps, and draws the
 * boxes and the cursor line; drawText then places the characters using the same origin and gap.
 * The native cursor is hidden and a collapsed selection is pinned to the end of the text, so
 * typing always appends. When the text reaches inputLength, hideSoftInput is called and the
 * listener receives the full string.
 */
package com.obneren.libcommon.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.obneren.libcommon.R
import com.obneren.libcommon.utils.PixUtils

class VerifyEditText : AppCompatEditText{

    private val TAG: String = javaClass.simpleName

    private var showSoftInputOnCreate = true
    private val mBorderPaint = Paint()
    private val mBorderFocusPaint: Paint by lazy { Paint() }
    private val mCursorPaint: Paint by lazy { Paint() }
    private val textBound by lazy { Rect() }
    private var cursorColor = 0
    /**
     * When true, setPaints gives the boxes a FILL style instead of STROKE.
     */
    private var isfll = false
    private var showCursor = false
    private var borderColor = 0
    /**
     * Sizes are in pixels; verifySize may shrink borderWidth and borderHeight while drawing, and a
     * later, larger measure does not restore them.
     */
    private var borderStrokeWidth = 0
    private var borderWidth = 0
    private var borderHeight = 0
    var mOnInputFinishListener: OnInputFinishListener? = null
    private var borderCorner = 0
    /**
     * This is both the number of boxes drawn and the maximum text length, with a default of 4.
     */
    private var inputLength = 0
    private var showBorderFocus = false
    private var borderFocusColor = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // With no attrs, this whole block is skipped: sizes and inputLength stay 0, no length
        // filter is set, and cursor visibility and maxLines keep their inherited values.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.VerifyEditText,
                defStyleAttr,
                0
            )
            cursorColor = typedArray.getColor(
                R.styleable.VerifyEditText_cursor_color,
                getColor(R.color.colorPrimary)
            )
            isfll = typedArray.getBoolean(R.styleable.VerifyEditText_isfll, false)
            showCursor = typedArray.getBoolean(R.styleable.VerifyEditText_show_cursor, false)
            showSoftInputOnCreate =
                typedArray.getBoolean(R.styleable.VerifyEditText_show_soft_input, true)
            borderColor = typedArray.getColor(
                R.styleable.VerifyEditText_border_color,
                getColor(R.color.color_f0)
            )
            borderStrokeWidth = typedArray.getDimensionPixelSize(
                R.styleable.VerifyEditText_border_stroke_width,
                PixUtils.dp2px( 1)
            )
            borderWidth = typedArray.getDimensionPixelSize(
                R.styleable.VerifyEditText_border_width,
                PixUtils.dp2px(34)
            )
            borderHeight = typedArray.getDimensionPixelSize(
                R.styleable.VerifyEditText_border_height,
                PixUtils.dp2px(50)
            )
            borderCorner = typedArray.getDimensionPixelSize(
                R.styleable.VerifyEditText_border_corner,
                PixUtils.dp2px( 4)
            )
            inputLength = typedArray.getInt(R.styleable.VerifyEditText_input_length, 4)
            showBorderFocus =
                typedArray.getBoolean(R.styleable.VerifyEditText_show_border_focus, false)
            borderFocusColor = typedArray.getColor(
                R.styleable.VerifyEditText_border_focus_color,
                getColor(R.color.colorPrimary)
            )
            typedArray.recycle()
            // The platform cursor is turned off because executeDraw draws its own cursor line
            // inside the next empty box.
            isCursorVisible = false
            // Capping the text at inputLength means the draw loops never need a box past the last
            // one.
            setMaxLength(inputLength)
            maxLines = 1
            if (showSoftInputOnCreate) {
                showSoftInput(this)
            }
        }
    }

    /**
     * mCursorPaint is configured by setPaints on every draw while showCursor is true, so turning
     * the cursor on later still gives a styled line.
     */
    fun setShowCursor(show : Boolean){
        showCursor = show
        invalidate()
    }

    /**
     * This replaces every existing input filter; a negative length leaves no filters at all.
     */
    private fun setMaxLength(maxLength: Int) {
        filters = if (maxLength >= 0) {
            arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        } else {
            arrayOf()
        }
    }

    /**
     * set input finish listener
     *
     * @param inputFinishListener inputFinishListener
     */
    fun setOnInputFinishListener(inputFinishListener: OnInputFinishListener) {
        mOnInputFinishListener = inputFinishListener
    }

    /**
     * Only AT_MOST modes override super's result; for example, with wrap_content on both sides and
     * borderHeight at 50dp, the view becomes 290dp by 54dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val mHeight: Int =  borderHeight + PixUtils.dp2px( 4)
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(PixUtils.dp2px(290), mHeight)
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(PixUtils.dp2px(290), heightSize)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, mHeight)
        }
    }


    /**
     * super.onDraw is not called, so the EditText's own text and cursor never appear; the boxes
     * are drawn first so the characters lie on top of them.
     */
    override fun onDraw(canvas: Canvas?) {
        drawBordersAndCursor(canvas)
        drawText(canvas)
    }

    /**
     * draw text
     *
     * @param canvas canvas
     */
    private fun drawText(canvas: Canvas?) {
        // If the canvas is null, the count falls back to 0.
        val cCount = canvas?.save() ?: 0
        // The same offset as the boxes in executeDraw, so each character sits in its box.
        canvas?.translate( paddingLeft + PixUtils.dp2px(2).toFloat(),
            ((measuredHeight - borderHeight) / 2).toFloat()
        )
        // The length filter keeps this at inputLength or below, so every character has a box.
        val length = editableText.length
        val gap = calculateGap()
        for (i in 0 until length) {
            val c = editableText[i].toString()
            val textPaint = paint
            textPaint.color = currentTextColor
            textPaint.getTextBounds(c, 0, 1, textBound)
            // x centers the glyph in box i; for example, with borderWidth 34, gap 50, i = 1 and a
            // glyph centerX of 5, x = 17 + 84 - 5 = 96.
            val x = (((borderWidth / 2)
                    + (borderWidth + gap) * i - textBound.centerX()).toFloat())
            // The baseline is the box middle plus half the glyph height; for example, with
            // borderHeight 50 and a glyph height of 20, y = 25 + 10 = 35.
            val y = ((borderHeight) / 2 + textBound.height() / 2).toFloat()
            canvas!!.drawText(c, x, y, textPaint)
        }
        canvas?.restoreToCount(cCount)
        canvas?.translate(0f, 0f)
    }

    /**
     * verifySize must run before calculateGap, because the gap is derived from the possibly shrunk
     * borderWidth.
     */
    private fun drawBordersAndCursor(canvas: Canvas?) {
        // reset Paint
        val paint = setPaints()
        // adjust width height
        verifySize()
        // calculate gap
        val gap = calculateGap()
        // draw round rect
        executeDraw(canvas, paint, gap)
    }


    /**
     * Each pass draws a box at the current origin and then moves the origin right by borderWidth +
     * gap. The box at index == text length is the next one to fill; once the text is full, no
     * index matches, so no box is highlighted and no cursor is drawn.
     */
    private fun executeDraw(canvas: Canvas?, paint: Paint, gap: Int) {
        val mEditTextLength = editableText.length
        val rect = RectF()
        rect.left = 0f
        rect.top = 0f
        rect.right = borderWidth.toFloat()
        rect.bottom = borderHeight.toFloat()
        // The count is captured before any save, so the restoreToCount call below unwinds the
        // outer translate and every per-box save together.
        val sCount = canvas?.saveCount
        canvas?.save()
        canvas?.translate(paddingLeft + PixUtils.dp2px( 2).toFloat(),
            ((measuredHeight - borderHeight) / 2).toFloat()
        )
        run {
            canvas?.save()
            for (i in 0 until inputLength) {
                if (mEditTextLength == i && showBorderFocus) {
                    canvas?.drawRoundRect(
                        rect,
                        borderCorner.toFloat(),
                        borderCorner.toFloat(),
                        mBorderFocusPaint
                    )
                } else {
                    canvas?.drawRoundRect(
                        rect,
                        borderCorner.toFloat(),
                        borderCorner.toFloat(),
                        paint
                    )
                }

                // The cursor is a vertical line at the box's horizontal center, running from 20%
                // to 80% of the box height.
                if (mEditTextLength == i && showCursor) {
                    canvas?.drawLine(
                        (borderWidth / 2).toFloat(),
                        (borderHeight * 0.2).toFloat(),
                        (borderWidth / 2).toFloat(),
                        (borderHeight * 0.8).toFloat(),
                        mCursorPaint
                    )
                }
                canvas?.translate(borderWidth + gap.toFloat(),
                    0f
                )
                canvas?.save()
            }
            if (sCount != null) {
                canvas?.restoreToCount(sCount)
            }
        }
        canvas?.translate(0f, 0f)
    }


    /**
     * calculate gap
     *
     * @return gap
     */
    private fun calculateGap(): Int {
        // At density 1 with no padding: (290 - 34*4 - 4) / 3 = 50 px. A single box has no gap to
        // share the space, so the divisor is at least 1.
        return (measuredWidth - paddingLeft  - paddingRight - borderWidth * inputLength - PixUtils.dp2px( 4)) / maxOf(inputLength - 1, 1)
    }

    /**
     * shrink border width and height to fit the measured size
     */
    private fun verifySize() {
        // A minimum gap of 10dp between boxes is assumed when deciding whether the boxes fit.
        val gapWidth = PixUtils.dp2px( 10)
        // For example, at density 1 with no padding, four boxes of 34 px and a width of 150: 136 +
        // 30 = 166 > 146, so borderWidth becomes (150 - 30 - 4) / 4 = 29.
        if (borderWidth * inputLength + (inputLength - 1) * gapWidth
            + paddingLeft + paddingRight  > measuredWidth - PixUtils.dp2px( 4)
        ) {
            borderWidth  = (measuredWidth - paddingLeft - paddingRight - gapWidth * (inputLength - 1) - PixUtils.dp2px( 4))  / inputLength
        }

        // The height is capped to the measured height minus the vertical padding and a 4dp margin.
        if (borderHeight >= measuredHeight - paddingTop - paddingBottom - PixUtils.dp2px( 4)) {
            borderHeight = measuredHeight - paddingTop - paddingBottom - PixUtils.dp2px( 4)
        }
    }


    /**
     * set paint
     */
    private fun setPaints(): Paint {
        // The border paint is reset on every draw, so changes to these fields take effect on the
        // next frame.
        mBorderPaint.strokeWidth = borderStrokeWidth.toFloat()
        mBorderPaint.style =  if (isfll)   Paint.Style.FILL else Paint.Style.STROKE
        mBorderPaint.color = borderColor
        mBorderPaint.isAntiAlias = true
        // The focus and cursor paints are lazy, so they are only created and configured once their
        // feature is enabled.
        if (showBorderFocus) {
            mBorderFocusPaint.strokeWidth = borderStrokeWidth.toFloat()
            mBorderFocusPaint.color = borderFocusColor
            mBorderFocusPaint.isAntiAlias = true
            mBorderFocusPaint.style = Paint.Style.STROKE
        }
        if (showCursor) {
            mCursorPaint.style = Paint.Style.STROKE
            mCursorPaint.isAntiAlias = true
            mCursorPaint.strokeWidth =  PixUtils.dp2px( 2).toFloat()
            mCursorPaint.color = cursorColor
        }
        return mBorderPaint
    }

    /**
     * This fires whenever the length reaches inputLength, including when the text is set from
     * code. The inputLength != 0 check stops empty text from counting as finished when no length
     * was set.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        val length = editableText.length
        if (length == inputLength && inputLength != 0) {
            hideSoftInput(this)
            if (mOnInputFinishListener != null) {
                mOnInputFinishListener!!.onInputFinished(editableText.toString())
            }
        }
    }

    /**
     * A collapsed selection is forced to the end of the text so the caret cannot move between
     * boxes; ranged selections are left as they are.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (selStart == selEnd) {
            setSelection(editableText.length)
        }
    }

}

/**
 * The constructor uses this helper for its default colors, resolving the resource through the
 * view's context.
 */
fun View.getColor(resource: Int) = ContextCompat.getColor(context, resource)

/*
 * Measures and places tag views in wrapping rows, with the same 8 dp gap between tags and between
 * rows. onMeasure and onLayout apply the same wrapping rule, so the rows that are measured are the
 * rows that are laid out. The adapter setter builds one view per item and wires each click to
 * toggle. toggle flips the view's activated state and reports the change to the adapter's
 * onSelected or unSelected.
 */
package com.obneren.standardbicycle.views.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.obneren.libcommon.utils.PixUtils

/**
 * Lays its tags out left to right and wraps them onto a new row when the width is used up. A tap
 * toggles a tag (several may be selected); the selected tags are activated and the adapter hears
 * each change.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val spacing = PixUtils.dp2px(8)

    /**
     * Setting an adapter replaces every tag and clears the selection.
     */
    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            // A null adapter leaves the layout empty.
            value ?: return
            for (position in 0 until value.count) {
                val tag = value.createView(this, position)
                tag.isActivated = false
                tag.setOnClickListener { toggle(position, it) }
                addView(tag)
            }
        }

    private fun toggle(position: Int, tag: View) {
        tag.isActivated = !tag.isActivated
        if (tag.isActivated) adapter?.onSelected(position, tag) else adapter?.unSelected(position, tag)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A tag wraps only when its row already holds one, so a tag wider than the line still
            // gets a row of its own. Example: with maxWidth 100 and tags 60 wide, the second tag
            // would start at x=68, and 68+60 exceeds 100, so it opens row two.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                height += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            x += child.measuredWidth + spacing
            // x carries a trailing gap after each tag; the gap is subtracted here so the widest
            // row excludes it.
            widest = maxOf(widest, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        height += rowHeight
        // Unless the parent fixes the width, the layout shrinks to its widest row plus padding.
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else widest + paddingLeft + paddingRight
        setMeasuredDimension(width, resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Same wrap test as onMeasure, with the left padding folded into x and the right
            // padding into maxRight.
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}

/*
 * A horizontal LinearLayout that shows an image next to a line of text, configured only from XML
 * attributes. The init block reads the styled attributes into the private fields, recycles the
 * TypedArray and then calls initViews. initViews inflates the inner layout and copies those fields
 * onto its root, image and text views. Inflation happens only when attrs is non-null, so a view
 * built in code without attributes stays empty.
 */
package com.obneren.standardbicycle.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.obneren.libcommon.utils.PixUtils
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.base.getColor

/**
 * The nullable context goes straight to LinearLayout. defStyleRes is forwarded to the superclass,
 * but attribute lookup in init passes 0 for it.
 */
class ComposeButtonView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * These fields are written once in init and read once in initViews. For the size fields, 0
     * means the inner layout's own size is kept.
     */
    private var leftImageSrc: Drawable? = null
    private var imageTextPadding = 0
    private var imageHeight = 0
    private var imageWidth = 0
    private var rightTextSize = 0f
    private var rightTextColor = 0
    private var rightText: String? = null
    private var viewPaddingLeft = 0
    private var viewPaddingRight = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private var viewBackground: Drawable? = null
    private fun initViews() {
        // The layout is inflated without a parent. It then gets its size only from the params
        // passed to addView just below.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.scan_button_layout, null)
        addView(view, Toolbar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1))
        val root_bt: ConstraintLayout = view.findViewById(R.id.bt_root)
        val imageView: ImageView = view.findViewById(R.id.iv_pic)
        val rightTextView: TextView = view.findViewById(R.id.tv_text)

        if(viewWidth != 0) {
            root_bt.layoutParams.width = viewWidth
        }
        // Only non-zero attribute sizes are applied. For example, viewHeight="48dp" at density 2
        // gives 96, which replaces the layout height; leaving it out gives 0 and keeps the
        // layout's value.
        var allParams: ViewGroup.LayoutParams = root_bt.layoutParams
        if(viewHeight != 0) {
            allParams.height = viewHeight
        }

        if(viewWidth != 0) {
            allParams.width = viewWidth
        }

        // The background goes on this LinearLayout itself, not on the inflated root.
        if(null != viewBackground) {
            setBackground(viewBackground)
        }
        // Keeps this view's current horizontal padding and sets top and bottom padding to 0.
        setPadding(paddingLeft, 0, paddingRight, 0)

        if(imageWidth != 0) {
            imageView.layoutParams.width = imageWidth
        }
        if(null != leftImageSrc) {
            imageView.setImageDrawable(leftImageSrc)
        }

        if(imageHeight != 0) {
            imageView.layoutParams.height = imageHeight
        }

        rightTextView.setTextColor(rightTextColor)
        // rightTextSize is already in pixels because getDimension converts it. Passing it as PX
        // stops it being scaled twice: 14sp at scale 2 is 28px, which would become 56px if passed
        // again as SP.
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)

        // If the rightText attribute is missing, the text view shows an empty string.
        rightTextView.text = rightText ?: ""
    }

    init {
        if (attrs != null) {
            // The !! throws if context is null.
            val typedArray =
                context?.obtainStyledAttributes(attrs, R.styleable.ComposeButtonView, defStyleAttr, 0)!!

            leftImageSrc =typedArray.getDrawable(R.styleable.ComposeButtonView_leftImageSrc)
            // If an attribute is absent, the dp or sp default is converted to pixels through
            // PixUtils.
            imageTextPadding = typedArray.getDimensionPixelSize(R.styleable.ComposeButtonView_imageTextPadding, PixUtils.dp2px(10))
            imageHeight  = typedArray.getDimensionPixelSize(R.styleable.ComposeButtonView_imageHeight, PixUtils.dp2px(20))
            imageWidth = typedArray.getDimensionPixelSize(R.styleable.ComposeButtonView_imageWidth, PixUtils.dp2px(20))
            rightTextSize = typedArray.getDimension(R.styleable.ComposeButtonView_rightTextSize, PixUtils.sp2px(14f))
            rightTextColor = typedArray.getColor(R.styleable.ComposeButtonView_rightTextColor, getColor(R.color.color_151916))
            rightText = typedArray.getString(R.styleable.ComposeButtonView_rightText)
            viewPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.ComposeButtonView_viewPaddingLeft, PixUtils.dp2px(20))
            viewPaddingRight = typedArray.getDimensionPixelSize(R.styleable.ComposeButtonView_viewPaddingRight, PixUtils.dp2px(20))
            // The default of 0 marks the size as unset, so initViews leaves it alone.
            viewWidth = typedArray.getDimensionPixelSize(R.styleable.ComposeButtonView_viewWidth, 0)
            viewHeight = typedArray.getDimensionPixelSize(R.styleable.ComposeButtonView_viewHeight, 0)
            viewBackground = typedArray.getDrawable(R.styleable.ComposeButtonView_viewBackground)

            // All values are copied into fields first, so recycling before initViews is fine.
            typedArray.recycle()
            initViews()
        }
    }
}

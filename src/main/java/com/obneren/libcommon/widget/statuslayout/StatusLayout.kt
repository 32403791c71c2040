/*
 * Overlays one status panel on its other children: each show call hides every other child, fills
 * the panel's icon and text and records whether a tap should retry, while showContent hides the
 * panel and reveals the rest. The panel is added in the constructor, and callers receive retries
 * through onEventListener.
 */
package com.obneren.libcommon.widget.statuslayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows either its own children (the content) or one status: loading, error, no network or empty
 * data, as an icon with a message. A tap on an error status asks the listener to retry.
 */
class StatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IStatusLayout {

    var onEventListener: OnEventListener? = null
    private val iconView = ImageView(context)
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    private val statusView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        visibility = View.GONE
        addView(iconView)
        addView(messageView)
    }
    /**
     * Read by the panel's click listener, so only error and network statuses react to taps.
     */
    private var retry = false

    init {
        addView(statusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        statusView.setOnClickListener { if (retry) onEventListener?.onRetry() }
    }

    private fun showStatus(icon: Int, msg: String, canRetry: Boolean) {
        // Compared by identity so the panel itself stays visible while the content children hide.
        for (i in 0 until childCount) getChildAt(i).let { if (it !== statusView) it.visibility = View.GONE }
        if (icon != 0) iconView.setImageResource(icon)
        // Icon 0 means no icon: the previous image is kept but hidden.
        iconView.visibility = if (icon != 0) View.VISIBLE else View.GONE
        messageView.text = msg
        retry = canRetry
        statusView.visibility = View.VISIBLE
    }

    override fun showLoading() = showStatus(0, "加载中...", false)

    override fun showError() = showError(0, "加载失败，点击重试")

    override fun showError(icon: Int, msg: String) = showStatus(icon, msg, true)

    override fun showNetworkError() = showNetworkError(0, "网络异常，点击重试")

    override fun showNetworkError(icon: Int, msg: String) = showStatus(icon, msg, true)

    override fun showEmptyData() = showEmptyData(0, "暂无数据")

    override fun showEmptyData(icon: Int, msg: String) = showStatus(icon, msg, false)

    override fun showContent() {
        statusView.visibility = View.GONE
        // Every other child becomes visible, including ones the caller had hidden before a status
        // was shown.
        for (i in 0 until childCount) getChildAt(i).let { if (it !== statusView) it.visibility = View.VISIBLE }
    }
}

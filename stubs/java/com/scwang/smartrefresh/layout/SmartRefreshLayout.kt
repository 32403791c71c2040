// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which is not served
// here. A FrameLayout around the content: pulling down while the content is at its top starts a refresh,
// pulling up while it is at its end starts a load-more; autoRefresh()/autoLoadMore() start them from code.
// Each runs its listener once until finishRefresh()/finishLoadMore(). No header or footer is drawn.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val triggerDistance = 64 * resources.displayMetrics.density
    private var downY = 0f

    var isRefreshing = false
        private set
    var isLoading = false
        private set

    fun setOnRefreshListener(listener: OnRefreshListener): SmartRefreshLayout {
        refreshListener = listener
        return this
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener): SmartRefreshLayout {
        loadMoreListener = listener
        return this
    }

    /** Starts a refresh unless a refresh or load-more is running; false when it did not start. */
    fun autoRefresh(): Boolean {
        if (isRefreshing || isLoading) return false
        isRefreshing = true
        refreshListener?.onRefresh(this)
        return true
    }

    /** Starts a load-more unless a refresh or load-more is running; false when it did not start. */
    fun autoLoadMore(): Boolean {
        if (isRefreshing || isLoading) return false
        isLoading = true
        loadMoreListener?.onLoadMore(this)
        return true
    }

    fun finishRefresh(): SmartRefreshLayout {
        isRefreshing = false
        return this
    }

    fun finishLoadMore(): SmartRefreshLayout {
        isLoading = false
        return this
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (dy > touchSlop && !canScroll(this, -1)) return true
                if (dy < -touchSlop && !canScroll(this, 1)) return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> {
                val dy = event.y - downY
                if (dy >= triggerDistance) autoRefresh() else if (-dy >= triggerDistance) autoLoadMore()
            }
        }
        return true
    }

    /** Whether any shown view inside can still scroll that way (-1 up, 1 down). */
    private fun canScroll(view: ViewGroup, direction: Int): Boolean {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            if (child.canScrollVertically(direction)) return true
            if (child is ViewGroup && canScroll(child, direction)) return true
        }
        return false
    }
}

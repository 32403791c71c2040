// Stand-in for SmartRefreshLayout 1.x's load-more listener (com.scwang.smartrefresh:SmartRefreshLayout),
// which is not served here: called when the user pulls up at the end or autoLoadMore() runs.
package com.scwang.smartrefresh.layout.listener

import com.scwang.smartrefresh.layout.SmartRefreshLayout

fun interface OnLoadMoreListener {
    fun onLoadMore(refreshLayout: SmartRefreshLayout)
}

// Stand-in for SmartRefreshLayout 1.x's refresh listener (com.scwang.smartrefresh:SmartRefreshLayout),
// which is not served here: called when the user pulls down or autoRefresh() runs.
package com.scwang.smartrefresh.layout.listener

import com.scwang.smartrefresh.layout.SmartRefreshLayout

fun interface OnRefreshListener {
    fun onRefresh(refreshLayout: SmartRefreshLayout)
}

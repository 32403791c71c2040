/*
 * Contract for a view that switches among loading, error, no-network, empty-data and content
 * states; three of these also take a custom icon and message.
 */
package com.obneren.libcommon.widget.statuslayout

interface IStatusLayout {
    // 显示加载中
    fun showLoading()
    // 显示错误
    fun showError()

    fun showError(icon: Int, msg: String)

    // 显示无网络
    fun showNetworkError()

    fun showNetworkError(icon: Int, msg: String)

    // 显示空数据
    fun showEmptyData()

    fun showEmptyData(icon: Int, msg: String)
    // 显示内容
    fun showContent()
}

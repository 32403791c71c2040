package com.obneren.standardbicycle.views.flowlayout

import android.view.View

/**
 * Supplies the tag views of a [TagFlowLayout], one per item, and hears which tags the user
 * selects and unselects.
 */
abstract class TagAdapter<T>(val datas: List<T>) {

    val count: Int
        get() = datas.size

    fun getItem(position: Int): T = datas[position]

    abstract fun getView(parent: TagFlowLayout, position: Int, t: T): View

    open fun onSelected(position: Int, view: View) {}

    open fun unSelected(position: Int, view: View) {}

    internal fun createView(parent: TagFlowLayout, position: Int) = getView(parent, position, getItem(position))
}

package com.obneren.standardbicycle.views.flowlayout

import android.view.View
import com.obneren.standardbicycle.data.reqandresp.user.ReportTypeBean

/**
 * The violation types of the report screen as tags. chooseItems holds the ids of the selected
 * ones; a null id is stored as 0.
 */
class ReportTypeFlowAdapter(datas: List<ReportTypeBean>) : TagAdapter<ReportTypeBean>(datas) {

    val chooseItems = HashSet<Long>()

    override fun getView(parent: TagFlowLayout, position: Int, t: ReportTypeBean): View =
        createTagView(parent, t.name)

    override fun onSelected(position: Int, view: View) {
        chooseItems.add(getItem(position).id ?: 0)
    }

    override fun unSelected(position: Int, view: View) {
        chooseItems.remove(getItem(position).id ?: 0)
    }
}

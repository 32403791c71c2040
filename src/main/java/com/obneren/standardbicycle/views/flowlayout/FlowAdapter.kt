package com.obneren.standardbicycle.views.flowlayout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obneren.libcommon.utils.PixUtils
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.rent.FaultBean

/**
 * The fault types of the upload-fault screen as tags. chooseItems holds the ids of the selected
 * ones; a null id is stored as 0.
 */
class FlowAdapter(datas: List<FaultBean>) : TagAdapter<FaultBean>(datas) {

    val chooseItems = HashSet<Long>()

    override fun getView(parent: TagFlowLayout, position: Int, t: FaultBean): View =
        createTagView(parent, t.name)

    override fun onSelected(position: Int, view: View) {
        chooseItems.add(getItem(position).id ?: 0)
    }

    override fun unSelected(position: Int, view: View) {
        chooseItems.remove(getItem(position).id ?: 0)
    }
}

/**
 * A tag: the text on the choice background, green while selected (activated).
 */
internal fun createTagView(parent: ViewGroup, text: String?) = TextView(parent.context).apply {
    this.text = text
    setTextColor(parent.context.getColor(R.color.color_151916))
    setBackgroundResource(R.drawable.bg_check_item)
    setPadding(PixUtils.dp2px(12), PixUtils.dp2px(6), PixUtils.dp2px(12), PixUtils.dp2px(6))
}

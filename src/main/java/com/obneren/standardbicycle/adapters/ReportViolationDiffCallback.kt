package com.obneren.standardbicycle.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obneren.standardbicycle.data.reqandresp.user.ReportTypeBean

/**
 * Report types are the same item when their ids are equal.
 */
class ReportViolationDiffCallback : DiffUtil.ItemCallback<ReportTypeBean>() {
    override fun areItemsTheSame(oldItem: ReportTypeBean, newItem: ReportTypeBean) =
        oldItem.id == newItem.id

    /**
     * The bean is a data class, so equal contents means equal fields.
     */
    override fun areContentsTheSame(oldItem: ReportTypeBean, newItem: ReportTypeBean) = oldItem == newItem
}

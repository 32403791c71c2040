package com.obneren.standardbicycle.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obneren.standardbicycle.data.reqandresp.rent.FaultBean

/**
 * Fault types are the same item when their ids are equal.
 */
class FaultUploadDiffCallback : DiffUtil.ItemCallback<FaultBean>() {
    override fun areItemsTheSame(oldItem: FaultBean, newItem: FaultBean) =
        oldItem.id == newItem.id

    /**
     * The bean is a data class, so equal contents means equal fields.
     */
    override fun areContentsTheSame(oldItem: FaultBean, newItem: FaultBean) = oldItem == newItem
}

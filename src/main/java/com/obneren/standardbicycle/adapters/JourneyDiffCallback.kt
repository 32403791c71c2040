package com.obneren.standardbicycle.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obneren.standardbicycle.data.reqandresp.user.JourneyBean

/**
 * Journeys are the same item when their rent ids are equal.
 */
class JourneyDiffCallback : DiffUtil.ItemCallback<JourneyBean>() {
    override fun areItemsTheSame(oldItem: JourneyBean, newItem: JourneyBean) =
        oldItem.rentId == newItem.rentId

    /**
     * The bean is a data class, so equal contents means equal fields.
     */
    override fun areContentsTheSame(oldItem: JourneyBean, newItem: JourneyBean) = oldItem == newItem
}

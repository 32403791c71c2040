package com.obneren.standardbicycle.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obneren.standardbicycle.data.reqandresp.user.ChargeDetailBean

/**
 * A record has no id: the same time and channel mean the same record.
 */
class ChargeDetailDiffCallback : DiffUtil.ItemCallback<ChargeDetailBean>() {
    override fun areItemsTheSame(oldItem: ChargeDetailBean, newItem: ChargeDetailBean) =
        oldItem.createdAt == newItem.createdAt && oldItem.channel == newItem.channel

    /**
     * The bean is a data class, so equal contents means equal fields.
     */
    override fun areContentsTheSame(oldItem: ChargeDetailBean, newItem: ChargeDetailBean) = oldItem == newItem
}

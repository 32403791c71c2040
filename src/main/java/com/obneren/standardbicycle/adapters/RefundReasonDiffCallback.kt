package com.obneren.standardbicycle.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obneren.standardbicycle.data.reqandresp.user.RefundReasonBean

/**
 * Refund reasons are the same item when their ids are equal.
 */
class RefundReasonDiffCallback : DiffUtil.ItemCallback<RefundReasonBean>() {
    override fun areItemsTheSame(oldItem: RefundReasonBean, newItem: RefundReasonBean) =
        oldItem.id == newItem.id

    /**
     * The bean is a data class, so equal contents means equal fields.
     */
    override fun areContentsTheSame(oldItem: RefundReasonBean, newItem: RefundReasonBean) = oldItem == newItem
}

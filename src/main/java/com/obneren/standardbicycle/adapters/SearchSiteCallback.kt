package com.obneren.standardbicycle.adapters

import androidx.recyclerview.widget.DiffUtil
import com.obneren.standardbicycle.data.reqandresp.rent.SiteBean

/**
 * Stations are the same item when their ids are equal.
 */
class SearchSiteCallback : DiffUtil.ItemCallback<SiteBean>() {
    override fun areItemsTheSame(oldItem: SiteBean, newItem: SiteBean) =
        oldItem.id == newItem.id

    /**
     * The bean is a data class, so equal contents means equal fields.
     */
    override fun areContentsTheSame(oldItem: SiteBean, newItem: SiteBean) = oldItem == newItem
}

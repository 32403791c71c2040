/*
 * Tells the list differ that two tips are the same entry only when address, district, name, point
 * and adcode all match. Because both checks compare the same fields, a tip with any changed field
 * is treated as removed and re-added, never as updated in place.
 */
package com.obneren.standardbicycle.adapters

import androidx.recyclerview.widget.DiffUtil
import com.amap.api.services.help.Tip

class SearchLocationCallback : DiffUtil.ItemCallback<Tip>() {
    override fun areItemsTheSame(oldItem: Tip, newItem: Tip) =
        oldItem.address == newItem.address && oldItem.district == newItem.district
                && oldItem.name == newItem.name && oldItem.point == newItem.point
                && oldItem.adcode == newItem.adcode

    override fun areContentsTheSame(oldItem: Tip, newItem: Tip) =
        oldItem.address == newItem.address && oldItem.district == newItem.district
                && oldItem.name == newItem.name && oldItem.point == newItem.point
                 && oldItem.adcode == newItem.adcode
}

/*
 * Footer rows are the same item, with the same contents, exactly when their strings are equal.
 */
package com.obneren.standardbicycle.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * A footer row is its text.
 */
class SearchFooterDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}

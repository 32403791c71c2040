/*
 * Lists map search tips from the AMap services library and, when a row is tapped, publishes that
 * row's tip to the shared RentViewModel through observableSiteLocationBean. SearchLocationCallback
 * decides which tips count as unchanged when a new list is submitted.
 */
package com.obneren.standardbicycle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.help.Tip
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.databinding.ItemSearchLocationBinding
import com.obneren.standardbicycle.viewmodels.RentViewModel

class SearchLocationAdapter(val viewModel: RentViewModel) :
    ListAdapter<Tip, SearchLocationAdapter.SearchLocationViewHolder>(SearchLocationCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchLocationViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchLocationBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search_location,
            parent,
            false
        )
        return SearchLocationViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: SearchLocationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Nested rather than inner, so the view model is passed in explicitly.
     */
    class SearchLocationViewHolder(private val binding: ItemSearchLocationBinding, private val viewModel: RentViewModel) :
        RecyclerView.ViewHolder(binding.root) {
            /**
             * Set once per holder; it reads binding.tip when clicked, so a recycled row publishes
             * the tip bound to it at that moment.
             */
            init {
                binding.root.setOnClickListener {
                    viewModel.observableSiteLocationBean.value = binding.tip
                }
            }
        fun bind(tip: Tip) {
            with(binding) {
                this.tip = tip
                // Applies the new tip to the views now instead of on the next frame, so a reused
                // row never shows the previous tip.
                executePendingBindings()
            }
        }
    }
}

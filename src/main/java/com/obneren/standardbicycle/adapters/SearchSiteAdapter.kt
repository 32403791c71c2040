/*
 * Lists rental sites and, when a row is tapped, publishes that row's SiteBean to the shared
 * RentViewModel through observableSiteBean. The layout receives the listener through its
 * clickListener binding variable, and SearchSiteCallback decides how a new list is diffed.
 */
package com.obneren.standardbicycle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.rent.SiteBean
import com.obneren.standardbicycle.databinding.ItemSearchBinding
import com.obneren.standardbicycle.viewmodels.RentViewModel

class SearchSiteAdapter(val viewModel: RentViewModel) :
    ListAdapter<SiteBean, SearchSiteAdapter.SearchSiteViewHolder>(SearchSiteCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSiteViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search,
            parent,
            false
        )
        return SearchSiteViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: SearchSiteViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class SearchSiteViewHolder(
        private val binding: ItemSearchBinding,
        private val viewModel: RentViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Assigned once per holder; it reads binding.siteBean at click time, so after
            // recycling it publishes the site currently shown.
            binding.clickListener = View.OnClickListener {
                    viewModel.observableSiteBean.value = binding.siteBean
            }
        }

        fun bind(siteBean: SiteBean) {
            with(binding) {
                this.siteBean = siteBean
                // Binds immediately so the row has its data before it is measured and drawn.
                executePendingBindings()
            }
        }
    }
}

/*
 * Shows report types as a list of checkboxes and collects the ids of the checked ones in
 * chooseItems, which lives on the adapter and so outlasts row recycling. Each bind points the
 * checkbox listener at the current bean and then restores its checked state from that set, so
 * callers read chooseItems to learn the selection.
 */
package com.obneren.standardbicycle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.user.ReportTypeBean
import com.obneren.standardbicycle.databinding.ItemCommonCheckboxBinding

class ReportViolationAdapter :
    ListAdapter<ReportTypeBean, ReportViolationAdapter.ReportViolationViewHolder>(
        ReportViolationDiffCallback()
    ) {

    /**
     * Ids of checked rows; a bean with a null id is stored as 0, so all such beans share one
     * checked state.
     */
    val chooseItems = HashSet<Long>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViolationViewHolder {
        val binding = DataBindingUtil.inflate<ItemCommonCheckboxBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_common_checkbox,
            parent,
            false
        )
        return ReportViolationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportViolationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ReportViolationViewHolder(private val itemBinding: ItemCommonCheckboxBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(bean: ReportTypeBean) {
            with(itemBinding) {
                checkbox.text = bean.name
                // Replacing the listener on every bind means a recycled row only ever updates the
                // id of the bean it now shows.
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        chooseItems.add(bean.id ?: 0)
                    } else {
                        chooseItems.remove(bean.id ?: 0)
                    }
                }
                // A reused row shows this bean's state; set after the listener, so the old bean's
                // listener does not see it.
                checkbox.isChecked = chooseItems.contains(bean.id ?: 0)
            }
        }

    }
}

/*
 * A checkbox list of fault entries. The ids the user ticks are collected in the adapter-level
 * chooseItems set, which all view holders share. That set outlives each row's binding, so ticks
 * survive scrolling, and the adapter's owner can read the selection. Each bind replaces the row's
 * listener so it updates the set for the bean now shown.
 */
package com.obneren.standardbicycle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.rent.FaultBean
import com.obneren.standardbicycle.databinding.ItemCommonCheckboxBinding

import java.util.HashSet

class FaultUploadAdapter :
    ListAdapter<FaultBean, FaultUploadAdapter.FaultUploadViewHolder>(FaultUploadDiffCallback()) {
    /**
     * As a set, this holds each id once, so ticking the same entry twice stores it once. A null id
     * is stored as 0, so all beans without an id are ticked and unticked together.
     */
    val chooseItems = HashSet<Long>()

    inner class FaultUploadViewHolder(private val itemBinding: ItemCommonCheckboxBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(bean: FaultBean) {
            with(itemBinding) {
                checkbox.text = bean.name
                // Adding or removing by the same id keeps the set in step with the checkbox. The
                // buttonView parameter is unused.
                checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) chooseItems.add(bean.id ?: 0) else chooseItems.remove(
                        bean.id ?: 0
                    )
                }
                // A reused row shows this bean's state; set after the listener, so the old bean's
                // listener does not see it.
                checkbox.isChecked = chooseItems.contains(bean.id ?: 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaultUploadViewHolder {
        return FaultUploadViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_common_checkbox,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FaultUploadViewHolder, position: Int) {
        // getItem reads from the list last submitted and diffed by FaultUploadDiffCallback.
        holder.bind(getItem(position))
    }
}

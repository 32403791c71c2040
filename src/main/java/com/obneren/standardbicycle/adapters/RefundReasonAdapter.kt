package com.obneren.standardbicycle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.user.RefundReasonBean
import com.obneren.standardbicycle.databinding.ItemCommonCheckboxBinding

/**
 * A [RecyclerView] adapter for displaying a list of [RefundReasonBean] items as checkboxes,
 * collecting the ids of the checked ones in [chooseItems].
 */
class RefundReasonAdapter :
    ListAdapter<RefundReasonBean, RefundReasonAdapter.RefundReasonViewHolder>(RefundReasonDiffCallback()) {

    /**
     * Holds the ids of the checked reasons. Being a set, checking the same reason twice stores it
     * once, and unchecking removes it.
     */
    val chooseItems: HashSet<Int> = HashSet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundReasonViewHolder {
        val binding = DataBindingUtil.inflate<ItemCommonCheckboxBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_common_checkbox, parent, false
        )
        return RefundReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RefundReasonViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    inner class RefundReasonViewHolder(private val itemBinding: ItemCommonCheckboxBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(bean: RefundReasonBean) {
            itemBinding.apply {
                checkbox.text = bean.name
                // Each bind replaces the checkbox listener, so a toggle always updates the id of
                // the bean currently bound to this row.
                checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked)
                        // A missing id is recorded as 0. Adding and removing use the same mapping,
                        // so they stay symmetric.
                        chooseItems.add(bean.id?.toInt() ?: 0)
                    else
                        chooseItems.remove(bean.id?.toInt() ?: 0)
                }
                // A reused row shows this bean's state; set after the listener, so the old bean's
                // listener does not see it.
                checkbox.isChecked = chooseItems.contains(bean.id?.toInt() ?: 0)
            }
        }
    }

}

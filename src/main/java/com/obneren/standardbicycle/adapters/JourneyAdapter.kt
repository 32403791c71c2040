/*
 * Shows a list of JourneyBean records in a RecyclerView. Each row shows the start time, a status
 * label, the rent and return station names and an amount, and tapping a row opens the journey
 * detail screen for that journey's rentId. ListAdapter compares submitted lists through
 * JourneyDiffCallback. onCreateViewHolder inflates the data-bound row, and onBindViewHolder passes
 * the item at a position to the holder's bind. All rows share the money field, which is read at
 * bind time, so a change reaches only rows bound after it.
 */
package com.obneren.standardbicycle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obneren.libcommon.listener.CommonClickListener
import com.obneren.libcommon.utils.DateUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.user.JourneyBean
import com.obneren.standardbicycle.databinding.ItemJourneyBinding
import com.obneren.standardbicycle.ui.rent.journey.JourneyFragmentDirections

class JourneyAdapter :
    ListAdapter<JourneyBean, JourneyAdapter.JourneyViewHolder>(JourneyDiffCallback()) {

    /**
     * Amount shown after the currency sign when a journey has no rentMoney; with money "3.5" and
     * rentMoney null, the row reads "¥3.5".
     */
    var money: String = "0"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JourneyViewHolder {
        val binding = DataBindingUtil.inflate<ItemJourneyBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_journey, parent, false
        )
        return JourneyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: JourneyViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    /**
     * Declared inner so bind can read the adapter's money field.
     */
    inner class JourneyViewHolder(val binding: ItemJourneyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(journeyBean: JourneyBean) {
            binding.apply {
                // A null beginTime leaves the time blank, so longToDateString only ever receives a
                // value.
                tvTime.text = if (journeyBean.beginTime == null) "" else
                    DateUtil.longToDateString(journeyBean.beginTime!!)

                // The return status is only shown when no consume status is present
                if (journeyBean.consumeStatus != null) {
                    // A consumeStatus outside 0 to 3 matches no branch and leaves tvJourneyState
                    // as it was.
                    when (journeyBean.consumeStatus) {
                        0 -> tvJourneyState.text = "未结算"
                        1 -> tvJourneyState.text = "已结算未支付"
                        2 -> tvJourneyState.text = "已支付"
                        3 -> tvJourneyState.text = "回退"
                    }
                } else {
                    // A returnStatus other than 1, 2 or 3 also leaves the label unchanged.
                    when (journeyBean.returnStatus) {
                        1 -> tvJourneyState.text = "骑行中"
                        2 -> tvJourneyState.text = "已还"
                        3 -> tvJourneyState.text = "临停中"
                    }
                }

                tvRentStation.text =
                    if (journeyBean.rentDocksiteName == null) "" else journeyBean.rentDocksiteName
                tvReturnStation.text =
                    if (journeyBean.returnDocksiteName == null) "" else journeyBean.returnDocksiteName
                tvMoney.text =
                    if (journeyBean.rentMoney == null) "¥" + money else "¥" + journeyBean.rentMoney

                root.setOnClickListener(object : CommonClickListener() {
                    override fun onSingleClick(view: View?) {
                        // A journey with a null rentId navigates with 0.
                        val action =
                            JourneyFragmentDirections.actionJourneyFragmentToJourneyDetailFragment(
                                journeyBean.rentId ?: 0
                            )
                        // The NavController is looked up from the row's own view, so it is the one
                        // hosting the list.
                        binding.root.findNavController().navigate(action)
                    }
                })
            }
        }
    }
}

/*
 * A RecyclerView adapter that renders charge records as data-bound rows. The type passed to the
 * constructor fixes the formatting for every row: 1 formats top-ups with a channel label, and 2
 * formats riding spend. ListAdapter diffs each submitted list through ChargeDetailDiffCallback.
 * onBindViewHolder hands the item at each position to ViewHolder.bind, which fills the amount,
 * label and time.
 */
package com.obneren.standardbicycle.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obneren.libcommon.utils.DateUtil
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.user.ChargeDetailBean
import com.obneren.standardbicycle.databinding.ItemChargeLogDetailBinding

class ChargeDetailAdapter(val type: Int) :
    ListAdapter<ChargeDetailBean, ChargeDetailAdapter.ViewHolder>(ChargeDetailDiffCallback()) {
    inner class ViewHolder(private val binding: ItemChargeLogDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: ChargeDetailBean) {
            binding.apply {
                // Any type other than 1 or 2 leaves the amount and label text as they are.
                if (type == 1) {
                    tvAmount.text = "+" + bean.amount
                    //充值渠道 0：线下充值 1：支付宝 2：微信
                    if (bean.channel.equals("0")) {
                        tvOpType.text = "余额充值·线下"
                    } else if (bean.channel.equals("1")) {
                        tvOpType.text = "余额充值·支付宝"
                    } else if (bean.channel.equals("2")) {
                        tvOpType.text = "余额充值·微信"
                    }
                } else if (type == 2) {
                    // A null amount throws here. A positive amount of 5 shows as "-5", while 0
                    // shows as "0" and -3 shows as "-3".
                    if (bean.amount!! > 0) {
                        tvAmount.text = "-" + bean.amount
                    } else {
                        tvAmount.text = bean.amount.toString()
                    }
                    tvOpType.text = "骑行消费"
                }

                // A null createdAt skips this step, so the time text keeps its previous value;
                // otherwise the value is converted to Long and formatted by DateUtil.
                bean.createdAt?.let {
                    tvTime.text = DateUtil.longToDateString(it.toLong())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_charge_log_detail,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

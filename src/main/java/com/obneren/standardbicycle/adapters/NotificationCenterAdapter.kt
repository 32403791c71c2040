/*
 * Binds NotificationBen items into item_message rows through BaseBindingAdapter. Each row gets the
 * item as its binding variable and a formatted pushedTime, and a tap sends its position and item
 * to callback.
 */
package com.obneren.standardbicycle.adapters

import android.content.Context
import android.view.View
import com.obneren.standardbicycle.R
import com.obneren.standardbicycle.data.reqandresp.NotificationBen
import com.obneren.standardbicycle.databinding.ItemMessageBinding
import java.text.SimpleDateFormat

class NotificationCenterAdapter(
    context: Context?,
    val callback: (posItem: Int, notificationBen: NotificationBen) -> Unit
) : BaseBindingAdapter<NotificationBen, ItemMessageBinding>(context) {

    protected override fun onBindItem(
        binding: ItemMessageBinding?,
        item: NotificationBen?,
        position: Int
    ) {
        binding?.notificationBen = item
        binding?.root?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // The position is the one captured when this row was bound.
                callback(position, item!!)
            }
        })
        // pushedTime must be non-null decimal text of epoch milliseconds, or this line throws.
        binding?.time?.text = getTimes(item?.pushedTime!!)
    }

    protected override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_message
    }

    fun getTimes(date:String):String{
        // Uses the device's default locale and time zone, so "0" formats as 1970-01-01 00:00 only
        // in UTC.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(date.toLong())
    }

}

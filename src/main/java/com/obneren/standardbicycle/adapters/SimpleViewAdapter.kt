/*
 * Shows a fixed array of drawable resource ids, one per page, each set as the background of a
 * full-size ImageView. The item count is the array length.
 */
package com.obneren.standardbicycle.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class SimpleViewAdapter(private val imageArray: Array<Int>) :
    RecyclerView.Adapter<SimpleViewAdapter.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return SimpleViewHolder(imageView)
    }

    override fun getItemCount() = imageArray.size

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ImageViews.
        with(holder.itemView as ImageView) {
            setBackgroundResource(imageArray[position])
        }
    }

    class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}

/*
 * Turns each string in the list into one footer row whose text view shows it. A tap on any row's
 * text runs the callback passed in, which takes no argument, so the caller is not told which row
 * or string was tapped.
 */
package com.obneren.standardbicycle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obneren.standardbicycle.R

/**
 * Inner so the view holders can reach the callback.
 */
class SearchFooterAdapter(val callback: () -> Unit) :
    ListAdapter<String, SearchFooterAdapter.SearchFooterViewHolder>(
        SearchFooterDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFooterViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_footer, parent, false)
        return SearchFooterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SearchFooterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class SearchFooterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var clearHistory: TextView = itemView.findViewById(R.id.tv_clear)

        fun bind(itemContent: String) {
            clearHistory.text = itemContent
            // A new listener is set on each bind, but all of them run the same callback.
            clearHistory.setOnClickListener {
                callback.invoke()
            }
        }

    }
}

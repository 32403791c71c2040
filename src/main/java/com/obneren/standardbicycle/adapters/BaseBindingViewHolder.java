/*
 * Wraps a RecyclerView row view in a ViewHolder that adds no state or behaviour and only passes
 * itemView to the superclass.
 */
package com.obneren.standardbicycle.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @ClassName BaseBindingViewHolder
 */
public class BaseBindingViewHolder extends RecyclerView.ViewHolder {

    public BaseBindingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}

/*
 * Subclasses supply a layout per view type and an onBindItem step; rows are inflated with
 * DataBindingUtil, and at bind time the row's binding is found again from its root view, filled
 * through onBindItem and flushed at once. Edits to items reach RecyclerView through the callback
 * registered in the constructor.
 */
package com.obneren.standardbicycle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @ClassName BaseBindingAdapter
 * A list adapter whose rows are data-binding layouts. items is observable: adding, removing or
 * changing items notifies the adapter by itself, so callers only edit the list.
 */
public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; the parent's context inflates the rows then.
     */
    protected Context context;
    protected ObservableArrayList<M> items;

    public BaseBindingAdapter(Context context) {
        this.context = context;
        this.items = new ObservableArrayList<>();
        // The callback is registered only on this list, so assigning another list to items would
        // leave the adapter without notifications.
        this.items.addOnListChangedCallback(new ListChangedCallback());
    }

    public ObservableArrayList<M> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context != null ? context : parent.getContext()),
                getLayoutResId(viewType), parent, false);
        return new BaseBindingViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Finds the binding DataBindingUtil tied to the root at inflation; it is null for a view
        // that has no binding.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, items.get(position), position);
        if (binding != null) {
            // Flushes the new values now, so the row has its content before it is measured rather
            // than on the next frame.
            binding.executePendingBindings();
        }
    }

    @LayoutRes
    protected abstract int getLayoutResId(int viewType);

    protected abstract void onBindItem(B binding, M item, int position);

    /**
     * Passes each change of items on to the matching notify call.
     */
    class ListChangedCallback extends ObservableList.OnListChangedCallback<ObservableArrayList<M>> {
        /**
         * Inner rather than static, so each callback reaches its own adapter's notify methods;
         * onChanged means the whole list changed.
         */
        @Override
        public void onChanged(ObservableArrayList<M> sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableArrayList<M> sender, int fromPosition, int toPosition, int itemCount) {
            // A moved range is redrawn as a full refresh, not as per-item moves.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}

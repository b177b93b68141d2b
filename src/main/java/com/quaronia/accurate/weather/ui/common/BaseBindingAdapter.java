/*
 * Base for RecyclerView adapters whose rows are data bindings. Subclasses inflate a binding, fill
 * it from an item, and decide when two items are the same entity and when their contents match.
 * setItems uses those answers to compute and dispatch only the row changes needed.
 */
package com.quaronia.accurate.weather.ui.common;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each row a binding; a new list is applied as the difference from the old one.
 */
public abstract class BaseBindingAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter<BindingHolder<V>> {

    /**
     * Always a list this adapter owns and never null; setItems replaces it as a whole.
     */
    protected List<T> items = new ArrayList<>();

    public void setItems(List<T> newItems) {
        final List<T> oldItems = items;
        // A null list counts as empty, and a copy is taken so later changes to the caller's list
        // cannot reach the adapter unnoticed.
        final List<T> update = newItems == null ? new ArrayList<T>() : new ArrayList<>(newItems);
        // Runs on the calling thread. For example, old [A, B] and new [B, C] yield a removal of A
        // and an insertion of C, with B rebound only if its contents differ.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return update.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return BaseBindingAdapter.this.areItemsTheSame(oldItems.get(oldPosition), update.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return BaseBindingAdapter.this.areContentsTheSame(oldItems.get(oldPosition), update.get(newPosition));
            }
        });
        // The list is swapped before dispatching, so the count and bind calls triggered by the
        // notifications read the new items.
        items = update;
        result.dispatchUpdatesTo(this);
    }

    @NonNull
    protected abstract V createBinding(ViewGroup parent);

    protected abstract void bindItem(V binding, T item);

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    @NonNull
    @Override
    public BindingHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder<>(createBinding(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<V> holder, int position) {
        bindItem(holder.binding, items.get(position));
        // Applies the bound values now rather than on the next frame, so the row is measured with
        // its data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Tracks every card it creates. It passes window attach and detach on to each card's lifecycle,
 * and it destroys all cards when the adapter is removed from its RecyclerView.
 */
package com.quaronia.accurate.weather.ui.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter of lifecycle-owning cards: a card is resumed while attached to the window and
 * destroyed when the adapter leaves its RecyclerView.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every holder this adapter has created, including those waiting to be reused, until
     * onDetachedFromRecyclerView empties it.
     */
    private final List<BaseViewHolder> holders = new ArrayList<>();

    @NonNull
    protected abstract BaseViewHolder onCreateHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = onCreateHolder(parent, viewType);
        holders.add(holder);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The holder is cast to BaseViewHolder, which holds because every holder comes from
        // onCreateHolder.
        super.onViewAttachedToWindow(holder);
        ((BaseViewHolder) holder).dispatchAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((BaseViewHolder) holder).dispatchDetached();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (BaseViewHolder holder : holders) {
            holder.onRecycle();
        }
        // Cleared so that a later attach tracks only the cards it creates.
        holders.clear();
    }
}

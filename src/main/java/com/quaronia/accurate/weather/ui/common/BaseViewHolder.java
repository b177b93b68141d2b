/*
 * Gives each list card a lifecycle driven by its view. The card is created with the holder,
 * started and resumed on window attach, paused and stopped on detach, and destroyed only when
 * BaseRecyclerAdapter calls onRecycle. LiveData observed with the card as owner therefore gets
 * updates only while the card is on screen.
 */
package com.quaronia.accurate.weather.ui.common;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A card of a list that is its own lifecycle owner: started and resumed while its view is attached,
 * stopped when it leaves the window and destroyed when its adapter leaves the list.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BaseViewHolder(View itemView) {
        super(itemView);
        // The card starts in CREATED, so LiveData observed with it stays inactive until the first
        // attach.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    protected Lifecycle.State getLifecycleState() {
        return lifecycle.getCurrentState();
    }

    final void dispatchAttached() {
        // Each hook runs after its state has been reached, except onAttached, which runs before
        // the card is started.
        onAttached();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onResume();
    }

    final void dispatchDetached() {
        // The order mirrors dispatchAttached: each hook runs while the card is still in the state
        // it is leaving, so onPause sees RESUMED and onStop sees STARTED.
        onPause();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onStop();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDetached();
    }

    public void onAttached() {
    }

    protected void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    protected void onStop() {
    }

    public void onDetached() {
    }

    /**
     * Ends the lifecycle, which removes every observer the card registered.
     */
    protected void onRecycle() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    protected void hideCard() {
        setCardVisible(false);
    }

    protected void showCard() {
        setCardVisible(true);
    }

    private void setCardVisible(boolean visible) {
        // Visibility and height change together. On show the height becomes WRAP_CONTENT, which
        // replaces any fixed height the layout had.
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Before the view has layout params, only the visibility changes.
        if (params != null) {
            params.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setLayoutParams(params);
        }
    }
}

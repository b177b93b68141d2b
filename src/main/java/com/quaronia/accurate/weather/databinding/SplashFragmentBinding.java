/*
 * Base binding for fragment_splash, holding a splash ImageView, a loading indicator view and the
 * LinearLayout stored in mRoot. All three views are final and set once by the subclass
 * constructor. The static inflate overloads route through DataBindingUtil.inflate with
 * R.layout.fragment_splash, and the bind overloads route through ViewDataBinding.bind. Both use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.quaronia.accurate.weather.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.accurate.live.weather.forecast.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class SplashFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mSplashImage;
    @NonNull
    public final AVLoadingIndicatorView mLoadingIndicator;
    /**
     * Public and final, so callers reach this layout directly instead of calling getRoot() and
     * casting.
     */
    @NonNull
    public final LinearLayout mRoot;

    /**
     * root is the inflated root view handed to ViewDataBinding. rootLayout is the LinearLayout
     * stored in mRoot and is passed as a separate argument.
     */
    protected SplashFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView splashImage, AVLoadingIndicatorView loadingIndicator, LinearLayout rootLayout) {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.mSplashImage = splashImage;
        this.mLoadingIndicator = loadingIndicator;
        this.mRoot = rootLayout;
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view to root. A non-null root also supplies layout
        // params for the inflated root.
        return DataBindingUtil.<SplashFragmentBinding>inflate(inflater, R.layout.fragment_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The result is detached: with no parent, the caller must add the view to a container, and
        // layout_* attributes on the XML root are not turned into layout params.
        return DataBindingUtil.<SplashFragmentBinding>inflate(inflater, R.layout.fragment_splash, null, false, bindingComponent);
    }

    public static SplashFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SplashFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the binding layer mapping fragment_splash to a subclass of this type.
        return (SplashFragmentBinding) bind(bindingComponent, view, R.layout.fragment_splash);
    }
}

// Stand-in for the ad library's native ad view: no ad service is rebuilt here, so no ad ever
// loads and the callback is never told of one.
package com.litetools.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeView extends FrameLayout {

    public interface AdCallback {
        void onAdLoaded();
    }

    /**
     * Tells whether a load may start now.
     */
    public interface LoadPredicate {
        boolean canLoad();
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(AdCallback callback) {
    }

    public void setPredicate(LoadPredicate predicate) {
    }

    /**
     * Asks for an ad; with no ad service there is none to load.
     */
    public void loadAd() {
    }
}

/*
 * Wraps one BillingClient for an activity: the constructor connects, and once setup answers OK the
 * listener is told and the cached in-app purchases are read. Both those cached purchases and the
 * results of flows started by purchase arrive in onPurchasesUpdated, which passes only OK results
 * on to the BillingListener. Product details go straight to the caller's own listener, and destroy
 * ends the connection.
 */
package com.quaronia.accurate.weather.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Connects to the billing client for an activity, reports the purchases it holds once connected
 * and after each purchase flow, and starts purchase flows and product look-ups.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * Format pattern for Logger: the message passed with it fills the %s.
     */
    private static final String TAG = "BillingHelper--->call:  %s";

    private final Activity activity;

    private final BillingListener listener;

    private final BillingClient billingClient;

    /**
     * The fields are assigned before the client is built and connected, because the setup callback
     * reads listener as soon as it fires.
     */
    public BillingHelper(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Registering this as the listener routes every purchase flow result to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Any other code leaves the listener uninformed, and no purchases are read.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    // The listener hears of setup before the first purchase list reaches it.
                    listener.onBillingSetupFinished();
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; nothing here connects again.
                Logger.d(TAG, "onBillingServiceDisconnected");
            }
        });
    }

    /**
     * The purchases the store holds for this user, as if just bought.
     */
    private void queryPurchases() {
        Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
        onPurchasesUpdated(result.getResponseCode(), result.getPurchasesList());
    }

    /**
     * Asynchronous: the outcome arrives later in onPurchasesUpdated, not as a return value.
     */
    public void purchase(String sku, String type) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSku(sku).setType(type).build());
    }

    /**
     * The answer goes to responseListener, not to the BillingListener.
     */
    public void querySkuDetails(String type, List<String> skus, SkuDetailsResponseListener responseListener) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build(),
                responseListener);
    }

    /**
     * Only a successful answer reaches the listener; a cancelled or failed flow changes nothing.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            listener.onPurchasesUpdated(purchases);
        } else {
            Logger.d(TAG, "onPurchasesUpdated: " + responseCode);
        }
    }

    /**
     * Pairs with the connection started in the constructor.
     */
    public void destroy() {
        billingClient.endConnection();
    }

    public interface BillingListener {
        void onBillingSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }
}

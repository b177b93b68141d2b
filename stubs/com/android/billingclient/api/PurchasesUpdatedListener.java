// Stand-in for the Play Billing client library (see BillingClient): hears the end of a purchase
// flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}

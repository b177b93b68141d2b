// Stand-in for the Play Billing client library (see BillingClient): one purchase, read from the
// store's JSON. The stand-in store holds none; only a test makes one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {

    private final JSONObject json;

    /**
     * The signature is dropped here, while the library's Purchase keeps it for getSignature.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        json = new JSONObject(jsonPurchaseInfo);
    }

    /**
     * The product bought.
     */
    public String getSku() {
        return json.optString("productId");
    }

    /**
     * The answer of BillingClient.queryPurchases.
     */
    public static class PurchasesResult {

        private final int responseCode;

        private final List<Purchase> purchases;

        PurchasesResult(int responseCode, List<Purchase> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}

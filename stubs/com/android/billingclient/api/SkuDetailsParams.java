// Stand-in for the Play Billing client library (see BillingClient): which products to look up.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {

    /**
     * Unread here; the library's class exposes these through getSkusList and getSkuType.
     */
    private List<String> skus;

    private String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = skus;
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}

// Stand-in for the Play Billing client library (see BillingClient): a product offered. The
// stand-in offers none, so none is ever made.
package com.android.billingclient.api;

/**
 * Empty here; the library's SkuDetails wraps a product's JSON and has getters.
 */
public class SkuDetails {
}

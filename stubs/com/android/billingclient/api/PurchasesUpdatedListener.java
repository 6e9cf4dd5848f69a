// Stand-in (stubs/) for the billing library's purchase listener.
package com.android.billingclient.api;

import java.util.List;

import app.billing.BillingResult;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}

// Stand-in (stubs/) for the billing library's connection listener.
package com.android.billingclient.api;

import app.billing.BillingResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

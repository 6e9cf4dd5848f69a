// Stand-in (stubs/) for the billing library's client type, under the name the app's code reads.
package com.android.billingclient.api;

import app.billing.PurchasesResponseListener;
import app.billing.SkuDetailsParams;
import app.billing.SkuDetailsResponseListener;

public abstract class a_2 {
    public abstract boolean a();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);
}

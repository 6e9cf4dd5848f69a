// Stand-in (stubs/) for the billing library's ProxyBillingActivity: where the store's buy screen
// would show, it reports the stand-in store's purchases to the client and closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Purchase> owned = new ArrayList<>(BillingStandIn.purchases);
        BillingStandIn.client.d.onPurchasesUpdated(
                BillingStandIn.result(owned.isEmpty() ? 1 : 0, ""), owned);
        finish();
    }
}

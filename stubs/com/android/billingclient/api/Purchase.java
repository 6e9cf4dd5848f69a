// Stand-in (stubs/) for the billing library's Purchase: the store's JSON text of one purchase.
package com.android.billingclient.api;

public final class Purchase {
    public final String originalJson;

    public Purchase(String originalJson) {
        this.originalJson = originalJson;
    }
}

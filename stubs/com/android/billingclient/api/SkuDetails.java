// Stand-in (stubs/) for the billing library's SkuDetails, built from the store's JSON text of one
// product: a is that text, b its parsed object.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** The product id. */
    public String c() {
        return b.optString("productId");
    }

    /** The product type, "subs" or "inapp". */
    public String d() {
        return b.optString("type");
    }

    /** The package the product belongs to. */
    public String e() {
        return b.optString("packageName");
    }

    public String getPrice() {
        return b.optString("price");
    }

    public String getSubscriptionPeriod() {
        return b.optString("subscriptionPeriod");
    }
}

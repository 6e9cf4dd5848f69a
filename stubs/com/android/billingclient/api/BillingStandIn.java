// Stand-in (stubs/) for the store's billing service. It answers unpaid: the user owns nothing and a
// buy request is refused, unless a test's own call has put a purchase into `purchases`; then that
// purchase is owned and a buy request goes through ProxyBillingActivity.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.billing.BillingResult;

public final class BillingStandIn {
    /** The user's purchases: empty unless a test adds one. */
    public static final List<Purchase> purchases = new CopyOnWriteArrayList<>();
    /** The store's listing, one JSON text per product. */
    static final String[] LISTING = {
        "{\"productId\":\"premium_subscription\",\"type\":\"subs\",\"price\":\"$2.99\","
            + "\"subscriptionPeriod\":\"P3M\",\"packageName\":\"ru.maps.builder\",\"skuDetailsToken\":\"token-premium\"}"
    };
    static b_2 client;

    static BillingStandIn connect(b_2 connecting) {
        client = connecting;
        return new BillingStandIn();
    }

    static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        result.debugMessage = message;
        return result;
    }

    ArrayList<SkuDetails> skuDetails(String type, List<String> skus) {
        ArrayList<SkuDetails> found = new ArrayList<>();
        for (String json : LISTING) {
            try {
                JSONObject product = new JSONObject(json);
                if (product.optString("type").equals(type) && skus.contains(product.optString("productId"))) {
                    found.add(new SkuDetails(json));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return found;
    }

    /** The buy-intent call: refused (BILLING_UNAVAILABLE) while nothing is paid. */
    public Bundle j1(int apiVersion, String packageName, String sku, String skuType, String payload, Bundle extras) {
        Bundle answer = new Bundle();
        if (purchases.isEmpty()) {
            answer.putInt("RESPONSE_CODE", 3);
            answer.putString("DEBUG_MESSAGE", "Billing stand-in: no payment for " + sku);
            return answer;
        }
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.e, 0,
                new Intent(client.e, ProxyBillingActivity.class), PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }
}

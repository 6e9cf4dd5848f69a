// Stand-in (stubs/) for the billing library's BillingClient: its builder, which makes the client b_2.
package com.android.billingclient.api;

import android.content.Context;

public abstract class BillingClient {
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        /**
         * Build succeeds here without a listener or enablePendingPurchases, whereas the billing
         * library's build() throws IllegalArgumentException.
         */
        public a_2 build() {
            return new b_2(context, listener, pendingPurchases);
        }
    }
}

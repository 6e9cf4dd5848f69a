// Stand-in (stubs/) for the billing library's client implementation, under the name the app's buy
// flow reads. It connects to BillingStandIn, the stand-in store, instead of the store's service.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.billing.BillingResult;
import app.billing.DispatchTask;
import app.billing.PurchasesResponseListener;
import app.billing.SkuDetailsParams;
import app.billing.SkuDetailsResponseListener;

public final class b_2 extends a_2 {
    /** Library version, sent with the buy request. */
    public final String b = "4.0.0";
    /** Main-thread handler for callbacks and time-outs. */
    public final Handler c = new Handler(Looper.getMainLooper());
    public final PurchasesUpdatedListener d;
    public final Context e;
    /** The connected service; null until startConnection succeeds. */
    public BillingStandIn f;
    /** What the connected service supports (subscriptions, extra params, pending, offer tokens, ...). */
    public boolean h, j, k, m, n, o, p;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    b_2(Context context, PurchasesUpdatedListener listener, boolean pendingPurchases) {
        this.e = context.getApplicationContext();
        this.d = listener;
        this.p = pendingPurchases;
    }

    @Override
    public boolean a() {
        return f != null;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        c.post(() -> {
            f = BillingStandIn.connect(this);
            h = j = k = m = n = o = true;
            listener.onBillingSetupFinished(BillingStandIn.result(0, ""));
        });
    }

    /** Reports a result without purchases to the purchases listener. */
    public void e(BillingResult result) {
        c.post(() -> d.onPurchasesUpdated(result, null));
    }

    /** Runs task off the main thread; past 95% of the time-out it is cancelled and onTimeout runs. */
    public Future g(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future future = executor.submit(task);
        handler.postDelayed(new DispatchTask(future, onTimeout), (long) (timeoutMillis * 0.95));
        return future;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        executor.execute(() -> {
            ArrayList<SkuDetails> details = f.skuDetails(params.skuType, Collections.singletonList(params.sku));
            c.post(() -> listener.onSkuDetailsResponse(BillingStandIn.result(0, ""), details));
        });
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        c.post(() -> listener.onPurchasesResponse(BillingStandIn.result(0, ""), new ArrayList<>(BillingStandIn.purchases)));
    }
}

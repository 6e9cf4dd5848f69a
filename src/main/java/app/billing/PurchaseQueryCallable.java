/*
 * Wraps one call into a Callable. call() passes the stored version, the package name from
 * client.e, skuDetails.c(), the SKU type, a null and the extras to client.f.j1, and returns its
 * result.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class PurchaseQueryCallable implements Callable {
    public final Bundle extras;
    public final SkuDetails skuDetails;
    public final String skuType;
    public final com.android.billingclient.api.b_2 client;
    public final int apiVersion;

    @Override
    public final Object call() throws RemoteException {
        com.android.billingclient.api.b_2 client = this.client;
        // A RemoteException from j1 reaches whoever invokes call, as the throws clause allows.
        return client.f.j1(apiVersion, client.e.getPackageName(), this.skuDetails.c(), this.skuType, null, this.extras);
    }

    public PurchaseQueryCallable(com.android.billingclient.api.b_2 client, int apiVersion, SkuDetails skuDetails, String skuType, SkuDetailsParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.skuType = skuType;
        this.extras = extras;
    }
}

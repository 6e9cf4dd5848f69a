package app.billing;

import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/**
 * The older buy-intent call, for a service without extra params: no extras bundle is sent.
 */
public final class m_2 implements Callable {
    public final com.android.billingclient.api.b_2 client;
    public final SkuDetails skuDetails;
    public final String skuType;

    public m_2(com.android.billingclient.api.b_2 client, SkuDetails skuDetails, String skuType) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.skuType = skuType;
    }

    @Override
    public final Object call() throws RemoteException {
        return client.f.j1(3, client.e.getPackageName(), this.skuDetails.c(), this.skuType, null, null);
    }
}

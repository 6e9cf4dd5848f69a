/*
 * Adapts the SkuDetailsResponseListener callback to a coroutine CompletableDeferred, packing each
 * response into a SkuDetailsResult.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsListenerAdapter implements SkuDetailsResponseListener {
    public final kotlinx.coroutines.CompletableDeferred listener;

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Only the first completion takes effect. complete returns false, and the value is
        // dropped, once the deferred is already completed.
        this.listener.complete(new SkuDetailsResult(billingResult, skuDetailsList));
    }

    public SkuDetailsListenerAdapter(kotlinx.coroutines.CompletableDeferred listener) {
        super();
        this.listener = listener;
    }
}

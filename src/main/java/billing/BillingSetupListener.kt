/*
 * Runs once the billing client has connected. It queries the subscription's details, waits for
 * them off the main thread, keeps the first one in BillingManager, and only then asks for the
 * user's subscription purchases. One flag from that answer sets both AdSettings.enabled and
 * SubscriptionStatus.subscribed.
 */
package billing

import ads.AdSettings
import app.billing.BillingResult
import app.billing.PurchasesResponseListener
import app.billing.SkuDetailsListenerAdapter
import app.billing.SkuDetailsParams
import app.billing.SkuDetailsResult
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import data.SubscriptionStatus
import kotlinx.coroutines.CompletableDeferred

/**
 * Once billing is connected: loads the subscription's details, then asks for the user's purchases,
 * which decide the subscription status and the ads.
 */
class BillingSetupListener : BillingClientStateListener, PurchasesResponseListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The await below suspends until this deferred completes; it is handed to the details
        // query's listener.
        val details = CompletableDeferred<SkuDetailsResult>()
        BillingManager.billingClient.querySkuDetailsAsync(
            SkuDetailsParams().apply {
                sku = SUBSCRIPTION_SKU
                skuType = "subs"
            },
            SkuDetailsListenerAdapter(details)
        )
        // skuDetails stays null if the list is null or empty.
        BackgroundTaskExecutor.executeBackgroundTask({
            BillingManager.skuDetails = details.await().skuDetailsList?.firstOrNull()
        }, {
            // Runs on the main thread after skuDetails is set, so the purchases query always comes
            // after it.
            BillingManager.billingClient.queryPurchasesAsync("subs", this)
        })
    }

    override fun onPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // An error code or an empty list both mean not subscribed, so ads stay on. For example,
        // code 0 with one purchase gives subscribed true and ads off.
        val subscribed = billingResult.responseCode == 0 && purchases.isNotEmpty()
        AdSettings.enabled = !subscribed
        SubscriptionStatus.subscribed = subscribed
    }

    override fun onBillingServiceDisconnected() {}

    companion object {
        const val SUBSCRIPTION_SKU = "premium_subscription"
    }
}

package billing

import app.billing.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Hands a completed purchase to BillingManager.purchaseCallback; errors and cancels change nothing.
 */
object PurchasesListener : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == 0 && !purchases.isNullOrEmpty()) {
            BillingManager.purchaseCallback?.invoke()
        }
    }
}

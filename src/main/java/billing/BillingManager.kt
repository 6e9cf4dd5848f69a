package billing

import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a_2

/**
 * The billing client, the subscription's details once loaded, and what to do after a purchase.
 */
object BillingManager {
    lateinit var billingClient: a_2

    @JvmField
    var skuDetails: SkuDetails? = null

    @JvmField
    var purchaseCallback: (() -> Unit)? = null
}

/*
 * Immutable pair of a BillingResult and a list of SKU details, used as the value a deferred
 * completes with. equals and hashCode both combine these two fields, and toString prints them by
 * name. Either field may be null.
 */
package app.billing;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsResult {
    public final List<SkuDetails> skuDetailsList;

    public final BillingResult billingResult;

    public SkuDetailsResult(@RecentlyNonNull BillingResult billingResult, List<? extends SkuDetails> skuDetailsList) {
        super();
        this.billingResult = billingResult;
        // The list is assigned without copying, so later changes to the caller's list show through
        // this object.
        this.skuDetailsList = (List)skuDetailsList;
    }

    @Override
    public boolean equals(@RecentlyNonNull Object other) {
        // The same instance is equal at once. Otherwise the other object must be a
        // SkuDetailsResult whose two fields match through ObjectsHelper.equal.
        if (this != other) {
            if (other instanceof SkuDetailsResult) {
                SkuDetailsResult result = (SkuDetailsResult)other;
                if (common.ObjectsHelper.equal(this.billingResult, result.billingResult) && common.ObjectsHelper.equal(this.skuDetailsList, result.skuDetailsList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        BillingResult result = this.billingResult;
        // Null fields count as 0. For example, a result hash of 2 with a null list gives 2 * 31 +
        // 0 = 62.
        int hash = (result != null ? result.hashCode() : 0) * 31;
        List list = this.skuDetailsList;
        return hash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = strings.StringBuilders.create("SkuDetailsResult(billingResult=");
        // A null field is appended as the text null.
        builder.append(this.billingResult);
        builder.append(", skuDetailsList=");
        builder.append(this.skuDetailsList);
        builder.append(")");
        return builder.toString();
    }
}

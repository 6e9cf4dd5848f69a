/*
 * Mutable set of SKU query fields. responseCode starts at 0, and the other fields keep Java
 * defaults of null or false.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class SkuDetailsParams {
    public String sku;

    public String skuType;

    public ArrayList<SkuDetails> skuDetailsList;

    public String token;

    public boolean subscriptionsSupported;


    public int responseCode = 0;
    public boolean enabled;
}

/*
 * Handles clicks for three screens with one listener class: a mod screen, a rating dialog and a
 * subscription screen, picked by the constructor that built the listener. The first two cases only
 * navigate, and the rating case first calls ScreenHelper.rate. The subscription case stores a
 * SubscribeButtonAction in the static BillingManager.purchaseCallback and wraps the SKU cached in
 * BillingManager into a SkuDetailsParams. It then checks the billing client's flags, builds an
 * extras bundle and waits up to 5000 ms for the client's reply. A reply with response code 0
 * starts ProxyBillingActivity with the returned PendingIntent; each refusal, error code, timeout
 * or exception is handed to client.e instead.
 */
package app.ui.click;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import billing.BillingManager;
import app.billing.BillingResult;
import app.billing.PurchaseQueryCallable;
import app.billing.SkuDetailsParams;
import app.billing.m_2;
import app.billing.r_2;
import logging.BillingLogger;
import util.ScreenHelper;
import subscription.SubscribeButtonAction;
import subscription.SubscriptionNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.ixtatec.naperone.ui.screens.mod.ModFragment;
import org.ixtatec.naperone.ui.screens.rating.RatingDialog;
import org.ixtatec.naperone.ui.screens.subscription.SubscriptionFragment;
import org.json.JSONException;
import org.json.JSONObject;

import ru.maps.builder.R;

/**
 * One class serves all three screens, so the constructor used is the only thing that decides which
 * branch onClick runs.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * The constructors set this to 0 for ModFragment, 1 for RatingDialog and 2 for
     * SubscriptionFragment. onClick casts target by this value, so kind and target must always be
     * set together.
     */
    public final int kind;
    /**
     * Holds the screen passed to the constructor. It is typed Object, so the casts in onClick
     * depend on kind matching the target's real class.
     */
    public final Object target;

    public ScreenClickListener(ModFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public ScreenClickListener(RatingDialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    public ScreenClickListener(SubscriptionFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The subscription case is the default branch, so any kind other than 0 or 1 is treated as
        // a SubscriptionFragment cast. Only 2 reaches it through the shown constructors.
        switch (this.kind) {
            case 0:
                {
                    // Navigation goes through the presenter's view and its nav controller, not
                    // through the fragment itself.
                    ModFragment fragment = (ModFragment) this.target;
                    fragment.presenter.getView().getNavController()
                            .navigate(R.id.action_modFragment_to_catalogFragment);
                    return;
                }
            case 1:
                {
                    DialogFragment dialog = (RatingDialog) this.target;
                    // The app is rated before navigating back to the mod screen. requireActivity
                    // throws IllegalStateException if the dialog is no longer attached, and then
                    // the navigation is not reached.
                    ScreenHelper.rate(dialog.requireActivity());
                    NavHostFragment.findNavController(dialog).navigate(R.id.action_ratingScreen_to_modFragment);
                    return;
                }
            default:
                {
                    SubscriptionFragment fragment = (SubscriptionFragment) this.target;
                    SubscriptionNavigator navigator = fragment.presenter;
                    // The activity comes from the navigator's host. It is used both to read
                    // PROXY_PACKAGE from its intent and to start ProxyBillingActivity.
                    Activity activity = navigator.host.provideActivity();
                    SubscribeButtonAction callback = new SubscribeButtonAction(navigator);
                    // The callback is replaced in shared static state before any check. This
                    // happens even when no SKU is loaded or the purchase is later refused.
                    BillingManager.purchaseCallback = callback;
                    SkuDetails loadedSku = BillingManager.skuDetails;
                    // Billing flow params for the single loaded SKU
                    SkuDetailsParams params;
                    // With no cached SKU, params stays null and the whole billing block below is
                    // skipped. Apart from setting the callback, the click then does nothing.
                    if (loadedSku == null) {
                        params = null;
                    } else {
                        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                        skuDetailsList.add(loadedSku);
                        if (skuDetailsList.isEmpty()) {
                            throw new IllegalArgumentException("SkuDetails must be provided.");
                        }
                        int size = skuDetailsList.size();
                        int next;
                        // Walks every element and throws on the first null one. With the single
                        // SKU added above, this loop runs once.
                        for (int index = 0; index < size; index = next) {
                            next = index + 1;
                            if ((SkuDetails) skuDetailsList.get(index) == null) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                        }
                        // Only lists of two or more run these checks. Each SKU must share the
                        // first one's d() value and its e() value unless either side's d() is
                        // "play_pass_subs". For example, "subs" beside "inapp" throws, while
                        // "subs" beside "play_pass_subs" passes.
                        if (skuDetailsList.size() > 1) {
                            SkuDetails first = skuDetailsList.get(0);
                            String firstType = first.d();
                            int typeCount = skuDetailsList.size();
                            for (int index = 0; index < typeCount; index++) {
                                SkuDetails other = skuDetailsList.get(index);
                                if (!firstType.equals("play_pass_subs") && !other.d().equals("play_pass_subs")
                                        && !firstType.equals(other.d())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            String firstPackage = first.e();
                            int packageCount = skuDetailsList.size();
                            for (int index = 0; index < packageCount; index++) {
                                SkuDetails other = skuDetailsList.get(index);
                                if (!firstType.equals("play_pass_subs") && !other.d().equals("play_pass_subs")
                                        && !firstPackage.equals(other.e())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        params = new SkuDetailsParams();
                        // This is true when the first SKU's e() string is non-empty. A true value
                        // alone counts as an extra parameter in the check further down, so it then
                        // requires client.j.
                        params.subscriptionsSupported = !skuDetailsList.get(0).e().isEmpty();
                        params.sku = null;
                        params.skuType = null;
                        params.token = null;
                        params.responseCode = 0;
                        params.skuDetailsList = skuDetailsList;
                        params.enabled = false;
                    }
                    if (params != null) {
                        com.android.billingclient.api.a_2 billingClient = BillingManager.billingClient;
                        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
                        // If client.a() returns false, r_2.m goes to client.e and nothing is
                        // launched.
                        if (!client.a()) {
                            client.e(r_2.m);
                        } else {
                            // Later reads use this copy rather than params.skuDetailsList. Element
                            // 0 supplies skuType and the package name for the whole request.
                            ArrayList list = new ArrayList<>();
                            list.addAll(params.skuDetailsList);
                            SkuDetails details = (SkuDetails) list.get(0);
                            String skuType = details.d();
                            // Only SKUs whose type string is exactly "subs" are stopped by
                            // client.h.
                            if (skuType.equals("subs") && !client.h) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support subscriptions.");
                                client.e(r_2.o);
                            } else if ((!params.enabled && params.sku == null && params.skuType == null && params.responseCode == 0 && !params.subscriptionsSupported ? 0 : 1) != 0
                                    && !client.j) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                                client.e(r_2.g);
                            } else if (list.size() > 1 && !client.o) {
                                BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                                client.e(r_2.p);
                            } else {
                                String skuNames = "";
                                // Joins the String.valueOf form of each SKU with ", " between
                                // items but not after the last one. For example, items A and B
                                // give "A, B". The result is reused in the timeout and exception
                                // log lines.
                                for (int index = 0; index < list.size(); index++) {
                                    String prefix = String.valueOf(skuNames);
                                    String item = String.valueOf(list.get(index));
                                    int prefixLength = prefix.length();
                                    int itemLength = item.length();
                                    skuNames = new StringBuilder(prefixLength + itemLength).append(prefix).append(item).toString();
                                    if (index < list.size() - 1) {
                                        skuNames = String.valueOf(skuNames).concat(", ");
                                    }
                                }
                                int namesLength = String.valueOf(skuNames).length();
                                int typeLength = skuType.length();
                                // The 41 is the combined length of "Constructing buy intent for "
                                // (28 characters) and ", item type: " (13 characters). The
                                // capacity is only a sizing hint for the builder.
                                BillingLogger.info("BillingClient",
                                        new StringBuilder(namesLength + 41 + typeLength).append("Constructing buy intent for ")
                                        .append(skuNames).append(", item type: ").append(skuType).toString());
                                Future future;
                                // Only this branch sends the extras bundle. Reaching m_2 implies
                                // params.subscriptionsSupported was false, because extras without client.j were refused
                                // above.
                                if (client.j) {
                                    boolean clientFlagK = client.k;
                                    boolean clientFlagP = client.p;
                                    String libraryVersion = client.b;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                    // params.responseCode is sent as "prorationMode", and 0 leaves
                                    // the key out. The params built above leave it, sku, skuType
                                    // and token at their defaults, so those four entries are added
                                    // only when params is filled in differently.
                                    int prorationMode = params.responseCode;
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(params.sku)) {
                                        bundle.putString("accountId", params.sku);
                                    }
                                    if (!TextUtils.isEmpty(params.skuType)) {
                                        bundle.putString("obfuscatedProfileId", params.skuType);
                                    }
                                    if (params.enabled) {
                                        bundle.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(params.token)) {
                                        bundle.putString("oldSkuPurchaseToken", params.token);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // "enablePendingPurchases" is added only when both client.k
                                    // and client.p are set.
                                    if (clientFlagK && clientFlagP) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    int size = list.size();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    int hasOfferType = 0;
                                    boolean hasSerializedDocId = false;
                                    // Builds four parallel lists with one entry per SKU, including
                                    // empty strings and zero types. Each flag records whether any
                                    // entry is non-empty or non-zero, so a list is sent only when
                                    // at least one SKU carries that value.
                                    for (int index = 0; index < size; index++) {
                                        SkuDetails item = (SkuDetails) list.get(index);
                                        // optString returns an empty string for a missing key, so
                                        // SKUs without a skuDetailsToken add nothing to
                                        // detailsTokens. This list is not kept parallel to the
                                        // others.
                                        if (!item.b.optString("skuDetailsToken").isEmpty()) {
                                            detailsTokens.add(item.b.optString("skuDetailsToken"));
                                        }
                                        String json = item.a;
                                        String offerIdToken = "";
                                        try {
                                            // The offer id token is parsed from the raw string in
                                            // item.a rather than read from item.b. A parse failure
                                            // leaves it empty, so that SKU gets an empty entry.
                                            offerIdToken = new JSONObject(json).optString("offer_id_token");
                                        } catch (JSONException ignored) {
                                            // the token stays empty
                                        }
                                        String offerId = item.b.optString("offer_id");
                                        // optInt gives 0 when the key is missing, and 0 counts as
                                        // no offer type for the hasOfferType flag.
                                        int offerType = item.b.optInt("offer_type");
                                        String serializedDocId = item.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0 ? 1 : 0;
                                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    if (!detailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    // If any SKU has an offer id token and client.m is false,
                                    // r_2.h goes to client.e. The method then returns before
                                    // submitting any request.
                                    if (hasOfferIdToken) {
                                        if (!client.m) {
                                            client.e(r_2.h);
                                            return;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType != 0) {
                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasSerializedDocId) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    int hasPackageName;
                                    // The package name comes from the first SKU only. Whether it
                                    // was sent feeds the apiVersion choice below.
                                    if (!TextUtils.isEmpty(details.e())) {
                                        bundle.putString("skuPackageName", details.e());
                                        hasPackageName = 1;
                                    } else {
                                        hasPackageName = 0;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // The first SKU travels as details to the callable, so only
                                    // the items after it are listed here. Their c() and d() values
                                    // are stored at matching indexes.
                                    if (list.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(list.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(list.size() - 1);
                                        for (int index = 1; index < list.size(); index++) {
                                            additionalSkus.add(((SkuDetails) list.get(index)).c());
                                            additionalSkuTypes.add(((SkuDetails) list.get(index)).d());
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    // The proxy package is copied only when the launching
                                    // activity's intent carries a non-empty PROXY_PACKAGE extra.
                                    // Its versionName is looked up with flags 0, and an
                                    // uninstalled package stores the literal "package not found"
                                    // instead.
                                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException notFound) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    int apiVersion;
                                    // Priority is 15 when client.n is set and a package name was
                                    // sent, else 9 when client.k is set, else 7 or 6 by params.enabled.
                                    // For example, n false and k true gives 9. With g always false
                                    // here, the last fallback is 6.
                                    if (client.n && hasPackageName != 0) {
                                        apiVersion = 15;
                                    } else if (client.k) {
                                        apiVersion = 9;
                                    } else {
                                        apiVersion = params.enabled ? 7 : 6;
                                    }
                                    // The request and the wait below both use a 5000 ms limit.
                                    // client.g also receives client.c, and the Future it returns
                                    // yields the reply bundle.
                                    future = client.g(new PurchaseQueryCallable(client, apiVersion, details, skuType, params, bundle), 5000L, null, client.c);
                                } else {
                                    // Without client.j, no extras bundle is built. m_2 receives
                                    // only the client, the first SKU and its type.
                                    future = client.g(new m_2(client, details, skuType), 5000L, null, client.c);
                                }
                                try {
                                    // get blocks the click handler for up to 5000 ms. A
                                    // TimeoutException or CancellationException goes to the first
                                    // catch below, and anything else goes to the second.
                                    Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = BillingLogger.responseCode(bundle, "BillingClient");
                                    String debugMessage = BillingLogger.debugMessage(bundle, "BillingClient");
                                    // Any non-zero code is wrapped in a new BillingResult together
                                    // with the debug message and passed to client.e, and the
                                    // activity is not started. For example, a code of 7 is logged
                                    // as "Unable to buy item, Error response code: 7".
                                    if (responseCode != 0) {
                                        BillingLogger.warn("BillingClient",
                                                new StringBuilder(52)
                                                .append("Unable to buy item, Error response code: ").append(responseCode)
                                                .toString());
                                        BillingResult billingResult = new BillingResult();
                                        billingResult.responseCode = responseCode;
                                        billingResult.debugMessage = debugMessage;
                                        client.e(billingResult);
                                        return;
                                    }
                                    // The PendingIntent from the reply's "BUY_INTENT" entry is
                                    // forwarded under the same key to ProxyBillingActivity. That
                                    // activity is started from the host activity.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException exception) {
                                    int length = String.valueOf(skuNames).length();
                                    BillingLogger.warn("BillingClient",
                                            new StringBuilder(length + 68)
                                            .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                            .append("; try to reconnect").toString());
                                    // A timeout or cancellation reports r_2.n, while every other
                                    // exception below reports r_2.m.
                                    client.e(r_2.n);
                                    return;
                                } catch (Exception exception) {
                                    int length = String.valueOf(skuNames).length();
                                    BillingLogger.warn("BillingClient",
                                            new StringBuilder(length + 69)
                                            .append("Exception while launching billing flow: ; for sku: ").append(skuNames)
                                            .append("; try to reconnect").toString());
                                    client.e(r_2.m);
                                    return;
                                }
                                BillingResult result = r_2.l;
                            }
                        }
                    }
                    return;
                }
        }
    }
}

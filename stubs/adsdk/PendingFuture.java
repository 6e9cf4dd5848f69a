// Stand-in for the Google mobile ads SDK's internal listenable future (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import java.util.concurrent.CompletableFuture;

public class PendingFuture<V> extends CompletableFuture<V> {
}

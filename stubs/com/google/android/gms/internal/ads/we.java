// Stand-in for the Google mobile ads SDK's internal settable future (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class we<V> extends CompletableFuture<V> {
    public boolean b(V value) {
        return complete(value);
    }

    public boolean c(Throwable error) {
        return completeExceptionally(error);
    }
}

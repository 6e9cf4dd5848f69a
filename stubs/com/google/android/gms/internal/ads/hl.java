// Stand-in for the Google mobile ads SDK's internal pending-signal queue (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

import adsdk.PendingFuture;

import java.util.ArrayDeque;
import java.util.Deque;

public class hl {
    public final Deque<PendingFuture<?>> a = new ArrayDeque<>();
}

// Stand-in for the Google mobile ads SDK's internal network request queue (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class bx {
    public final BlockingQueue<ex> b = new LinkedBlockingQueue<>();
}

// Stand-in for the Google mobile ads SDK's internal HTML loader (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class ca {
    public WebView a;
}

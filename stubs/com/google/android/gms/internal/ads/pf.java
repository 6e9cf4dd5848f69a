// Stand-in for the Google mobile ads SDK's internal ad WebView interface (stubs/): only the members that app/billing/DispatchTask.java uses.
package com.google.android.gms.internal.ads;

import java.util.Map;

import org.json.JSONObject;

public interface pf {
    void C(String name, Map<String, ?> params);

    void P(String name, JSONObject json);

    void m();

    tf a0();
}

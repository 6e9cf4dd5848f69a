// Stand-in for the Google mobile ads SDK's internal ad WebView event sink (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import java.util.Map;

public interface AdWebView {
    void dispatchEvent(String event, Map<String, ?> params);
}

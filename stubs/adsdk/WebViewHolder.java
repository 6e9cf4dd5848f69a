// Stand-in for the Google mobile ads SDK's internal WebView holder (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}

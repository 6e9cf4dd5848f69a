// Stand-in for the Google mobile ads SDK's internal MediaPlayer video view (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public class MediaPlayerView {
    public AdWebView eventSink;
    public Integer bitrate;
    public com.google.android.gms.internal.ads.ye listener;
}

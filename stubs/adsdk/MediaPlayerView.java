// Stand-in for the Google mobile ads SDK's internal MediaPlayer video view (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import java.util.HashMap;
import java.util.Map;

public class MediaPlayerView {
    public static final Map<Integer, String> CODE_NAMES = new HashMap<>();

    static {
        CODE_NAMES.put(-1004, "MEDIA_ERROR_IO");
        CODE_NAMES.put(-1007, "MEDIA_ERROR_MALFORMED");
        CODE_NAMES.put(-1010, "MEDIA_ERROR_UNSUPPORTED");
        CODE_NAMES.put(-110, "MEDIA_ERROR_TIMED_OUT");
        CODE_NAMES.put(100, "MEDIA_ERROR_SERVER_DIED");
        CODE_NAMES.put(1, "MEDIA_ERROR_UNKNOWN");
    }

    public AdWebView eventSink;
    public Integer bitrate;
    public com.google.android.gms.internal.ads.ye listener;
}

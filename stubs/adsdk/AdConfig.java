// Stand-in for the Google mobile ads SDK's internal flag config (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import java.util.EnumMap;
import java.util.Map;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final Map<AdFlags, Boolean> flags = new EnumMap<>(AdFlags.class);

    private AdConfig() {
        flags.put(AdFlags.VIDEO_METADATA, Boolean.FALSE);
    }
}

// Stand-in for the Google mobile ads SDK's internal device info (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import android.os.Build;

public final class DeviceInfo {
    public static final int API_LEVEL = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}

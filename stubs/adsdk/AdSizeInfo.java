// Stand-in (stubs/) for the ad SDK's ad size parcel.
package adsdk;

public final class AdSizeInfo {
    public final String format;

    private AdSizeInfo(String format) {
        this.format = format;
    }

    public static AdSizeInfo appOpen() {
        return new AdSizeInfo("app_open");
    }
}

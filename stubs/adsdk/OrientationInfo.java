// Stand-in (stubs/) for the ad SDK's app-open orientation parcel.
package adsdk;

public final class OrientationInfo {
    public final int orientation;

    public OrientationInfo(int orientation) {
        this.orientation = orientation;
    }
}

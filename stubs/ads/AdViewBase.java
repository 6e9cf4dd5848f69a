// Stand-in for the AdColony SDK's internal ad view base (stubs/): only the members that ads/AdViewImpl.java uses.
package ads;

public class AdViewBase {
    public AdViewBase() {
    }
}

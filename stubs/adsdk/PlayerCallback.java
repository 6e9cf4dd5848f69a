// Stand-in for the Google mobile ads SDK's internal player callback (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public interface PlayerCallback {
    void onLoaded(LoadResult result);

    void onError(Exception error);
}

// Stand-in for the Google mobile ads SDK's internal native ad view binder (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import android.view.View;

public class ViewBinder {
    public AdInfo adInfo;
    public Reporter reporter;
    public Settings settings;

    public interface AdInfo {
        View getView();

        int getFormat();
    }

    public interface Reporter {
        void record(String key, String format, boolean hasContainer);
    }

    public static class Settings {
        public String key;
    }
}

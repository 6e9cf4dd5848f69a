// Stand-in for the Google mobile ads SDK's internal background task runnable (stubs/): only the members that app/billing/DispatchTask.java uses.
package adtasks;

import com.google.android.gms.internal.ads.bg;

public class BackgroundTaskRunnable implements Runnable {
    private final Runnable runnable;

    public BackgroundTaskRunnable(bg task, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}

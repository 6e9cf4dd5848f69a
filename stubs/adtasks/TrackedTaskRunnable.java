// Stand-in for the Google mobile ads SDK's internal tracked task runnable (stubs/): only the members that app/billing/DispatchTask.java uses.
package adtasks;

public class TrackedTaskRunnable implements Runnable {
    public TrackedTaskRunnable(TrackedTask task, int mode) {
    }

    @Override
    public void run() {
    }
}

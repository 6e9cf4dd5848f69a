// Stand-in for the Google mobile ads SDK's internal task (stubs/): only the members that app/billing/DispatchTask.java uses.
package tasks;

public class TaskImpl {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public final ListenerQueue listeners = new ListenerQueue();

    public void setResult(Object result) {
        settle();
    }

    public void setException(Exception error) {
        settle();
    }

    private void settle() {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
        }
        listeners.flush(this);
    }

    public static class ListenerQueue {
        public void flush(TaskImpl task) {
        }
    }
}

// Stand-in for the Google mobile ads SDK's internal continuation runner (stubs/): only the members that app/billing/DispatchTask.java uses.
package tasks;

public class ContinuationRunner {
    public Continuation continuation;
    public TaskImpl resultTask;

    public interface Continuation {
        Object then(TaskImpl task) throws Exception;
    }
}

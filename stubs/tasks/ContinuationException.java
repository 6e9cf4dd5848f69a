// Stand-in for the Google mobile ads SDK's internal continuation exception wrapper (stubs/): only the members that app/billing/DispatchTask.java uses.
package tasks;

public class ContinuationException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ContinuationException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for the Google mobile ads SDK's internal executor wrapper (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import java.util.concurrent.Executor;

public class ExecutorWrapper implements ListeningExecutor {
    public final Executor delegate;

    public ExecutorWrapper(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}

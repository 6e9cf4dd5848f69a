// Stand-in for the Google mobile ads SDK's internal shared executors (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final ListeningExecutor BACKGROUND = new ExecutorWrapper(Executors.newCachedThreadPool());

    private AdExecutors() {
    }
}

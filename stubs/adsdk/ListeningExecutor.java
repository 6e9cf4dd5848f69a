// Stand-in for the Google mobile ads SDK's internal listening executor (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {
}

// Stand-in for the Google mobile ads SDK's internal runtime singleton (stubs/): only the members that app/billing/DispatchTask.java uses.
package adruntime;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.ads.internal.util.n_2;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();

    public final Tracker tracker = new Tracker();
    public final AtomicReference<Object> settings = new AtomicReference<>(new n_2());

    private AdRuntime() {
    }

    public static class Tracker {
        private final Set<List<Object>> seen = new HashSet<>();

        public synchronized boolean isTracked(Object owner, String label, Object extra) {
            return seen.contains(Arrays.asList(owner, label, extra));
        }

        public synchronized void track(Object owner, String label, Object extra) {
            seen.add(Arrays.asList(owner, label, extra));
        }
    }
}

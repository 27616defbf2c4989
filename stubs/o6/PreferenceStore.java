/* Stand-in for a Firebase (Crashlytics) store under a shrunk name (not served here), as app.billing.CompositeCallback.then (submitPending, reportSender, workers: there is never a report to send) and app.dispatch.DispatchTask kind 22 (put a flag) call it. */
package o6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class PreferenceStore {
    public ReportSender reportSender = new ReportSender();
    public Workers workers = new Workers();
    private final Map<String, Object> values = new HashMap<>();

    public static Task<Void> submitPending(PreferenceStore store) {
        return Tasks.forResult(null);
    }

    public synchronized void put(String key, boolean value) {
        values.put(key, value);
    }

    public static class ReportSender {
        public Task<Void> sendReports(Executor executor, Object dataTransport) {
            return Tasks.forResult(null);
        }
    }

    public static class Workers {
        public Executor executor = Runnable::run;
    }
}

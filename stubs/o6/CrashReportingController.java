/* Stand-in for Crashlytics' crash handling controller (not served here) under a shrunk name, as app.billing.CompositeCallback.then reads it. */
package o6;

public class CrashReportingController {
    public PreferenceStore store = new PreferenceStore();
}

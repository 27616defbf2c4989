/* Stand-in for the measurement SDK's engine under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 12, 13 and 19 call it. */
package measurement;

public class MeasurementEngine {
    public MeasurementStore store;
    public ProtoUtils protoUtils = new ProtoUtils();
    private final MeasurementFlags.Config config = new MeasurementFlags.Config();
    private final MeasurementLog log = new MeasurementLog();
    private final EventUtils eventUtils = new EventUtils();
    private final time.DefaultTimeSource clock = new time.DefaultTimeSource();

    public static void requireInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public void ensureStarted() {
    }

    public MeasurementFlags.Config getConfig() {
        return config;
    }

    public boolean canUploadTo(String appId, String url) {
        return false;
    }

    public MeasurementLog zzj() {
        return log;
    }

    public Object zzb() {
        return clock;
    }

    public EventUtils getEventUtils() {
        return eventUtils;
    }

    public void logEvent(String origin, EventParcel event) {
    }
}

/* Stand-in for the measurement SDK's feature flags under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 12 and 13 read them: each flag gives its default. */
package measurement;

public final class MeasurementFlags {
    public static final Flag UPLOAD_BATCHES = new Flag(Boolean.FALSE);
    public static final Flag MAX_BATCHES = new Flag(10);
    public static final Flag MAX_RETRIES = new Flag(5);
    public static final Flag RETRY_BASE_MILLIS = new Flag(30000L);
    public static final Flag RETRY_MAX_MILLIS = new Flag(120000L);
    public static final Flag CLEAR_EMPTY_DEFAULT_PARAMS = new Flag(Boolean.FALSE);
    public static final Flag BACKFILL_WITH_TIMESTAMP = new Flag(Boolean.FALSE);

    private MeasurementFlags() {
    }

    /** One flag with its default value. */
    public static final class Flag {
        private final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get(Object override) {
            return override != null ? override : defaultValue;
        }
    }

    /** The flag configuration: a flag is on when its value is true. */
    public static class Config {
        public boolean isEnabled(String appId, Flag flag) {
            return Boolean.TRUE.equals(flag.get(null));
        }
    }
}

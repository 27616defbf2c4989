/* Stand-in for the WhisperLink SDK's named task executor under a shrunk name (the WhisperLink SDK is not served here), as mdns/* hand it tasks: each runs at once on the caller's thread. */
package common;

public final class Telemetry {
    private Telemetry() {
    }

    public static void execute(String name, Runnable task) {
        task.run();
    }

    public static void submit(String name, Runnable task) {
        task.run();
    }
}

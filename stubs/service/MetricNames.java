/* Stand-in for the WhisperLink SDK's metric-name helper under a shrunk name (the WhisperLink SDK is not served here), as app.task.TaskRunnable's transport-bridge constructor names its metric. */
package service;

import transport.Transport;

public final class MetricNames {
    private MetricNames() {
    }

    public static String forTransport(Transport transport, String prefix) {
        return prefix + (transport == null ? "null" : transport.getClass().getSimpleName());
    }
}

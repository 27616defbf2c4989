/* Stand-in for the WhisperLink SDK's platform utilities (logging, metrics, local device) under a shrunk name (the WhisperLink SDK is not served here), as mdns/* call them. Logs go to android.util.Log; the local device and description are empty. */
package common;

import android.util.Log;

import model.Description;
import model.Device;

public final class SdpSettingsParser {
    private static final Device LOCAL_DEVICE = new Device();
    private static final Description LOCAL_DESCRIPTION = new Description();

    private SdpSettingsParser() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void logDebug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void logInfo(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    public static void logWarning(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void recordMetric(String name, int count, double value) {
    }

    public static Device getLocalDevice() {
        return LOCAL_DEVICE;
    }

    public static Description getLocalDescription() {
        return LOCAL_DESCRIPTION;
    }

    public static String getLocalUuid() {
        return LOCAL_DEVICE.uuid;
    }
}

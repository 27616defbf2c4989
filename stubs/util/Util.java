/* Stand-in for the WhisperLink SDK's platform utilities under a shrunk name (the WhisperLink SDK is not served here), as app/udp/* call them: logs go to android.util.Log; no device is known. */
package util;

import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;

import device.Device;

public final class Util {
    private Util() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void debug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static String getLocalAddress() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return "127.0.0.1";
        }
    }

    public static Device findDevice(String host) {
        return null;
    }
}

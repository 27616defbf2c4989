/*
 * Zero-argument function whose constructor index selects a value that invoke produces anew on each
 * call. Kinds 0 to 5 give Unit, kind 6 gives a new empty ConcurrentHashMap, kinds 7 to 26 give a
 * new two-byte array, and any other kind gives an array of permission names. The Roku tab actions
 * pass kinds 0 to 3 to performAction.
 */
package app.remote.actions;

import android.os.Build;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceValues implements Function0 {
    public final int kind;

    public ResourceValues(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            case 2: return Unit.INSTANCE;
            case 3: return Unit.INSTANCE;
            case 4: return Unit.INSTANCE;
            case 5: return Unit.INSTANCE;
            // A new map is made per call, so no two callers ever receive the same instance from
            // this function.
            case 6: return new ConcurrentHashMap();
            // Each call allocates a fresh array, so a caller may modify it without affecting later
            // calls.
            case 7: return new byte[]{0, 0};
            case 8: return new byte[]{38, 2};
            case 9: return new byte[]{65, 0};
            case 10: return new byte[]{66, 0};
            case 11: return new byte[]{67, 0};
            case 12: return new byte[]{68, 0};
            case 13: return new byte[]{69, 0};
            case 14: return new byte[]{-51, 0};
            case 15: return new byte[]{-76, 0};
            case 16: return new byte[]{-77, 0};
            case 17: return new byte[]{-23, 0};
            case 18: return new byte[]{-22, 0};
            case 19: return new byte[]{-30, 0};
            case 20: return new byte[]{111, 0};
            case 21: return new byte[]{112, 0};
            case 22: return new byte[]{-100, 0};
            case 23: return new byte[]{-99, 0};
            case 24: return new byte[]{35, 2};
            case 25: return new byte[]{36, 2};
            case 26: return new byte[]{48, 0};
            // Reached for any kind above 26, and for negative kinds as well.
            default:
                // Bluetooth permissions needed on the running SDK level
                int sdk = Build.VERSION.SDK_INT;
                // The levels are tested from newest down, so API 33 and above also gets
                // POST_NOTIFICATIONS, while API 31 and 32 get only the connect and scan pair.
                if (sdk >= 33)
                    return new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.POST_NOTIFICATIONS"};
                if (sdk >= 31)
                    return new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
                // Levels below 31 fall back to the legacy Bluetooth pair plus both location
                // permissions.
                return new String[]{"android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
                        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        }
    }
}

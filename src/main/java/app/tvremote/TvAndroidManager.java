/*
 * Routes remote key codes through one shared TvClient. The static connected flag is set and
 * cleared by ConnectionCallback; while it is false, sendKey only starts a connection, and once it
 * is true, sendKey launches a SendKeyCommand coroutine on the main dispatcher.
 */
package app.tvremote;

import android.content.Context;
import android.util.Log;

import kotlinx.coroutines.Dispatchers;
import app.remoteclient.TvClient;
import app.startup.AppPreferences;
import com.zalnovex.universal.tv.remote.RemoteApp;
import com.sdk.remote.remote.Remotemessage;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public abstract class TvAndroidManager {
    public static TvClient client;
    public static boolean connected;

    public static void sendKey(Context context, Remotemessage.RemoteKeyCode remoteKeyCode) {
        // The key passed while disconnected is neither sent nor queued; this call only starts
        // connecting, and a later call made after onConnected sets the flag takes the launch
        // branch.
        if (!connected) {
            Log.e("TvAndroidManager", "sendKeyFromBackground: Line 33");
            if (client == null) {
                Log.e("TvAndroidManager", "sendKeyFromBackground: Line 35");
                client = new TvClient(context);
            } else {
                Log.e("TvAndroidManager", "sendKeyFromBackground: Line 38");
            }
            TvClient tvClient = client;
            if (tvClient != null) {
                String str = null;
                AppPreferences callbackAdapter = RemoteApp.preferences;
                // Device name and address come from saved preferences; if preferences are not
                // available, both are passed as null.
                String stringPref = callbackAdapter != null ? callbackAdapter.getString("deviceName", "") : null;
                AppPreferences callbackAdapter2 = RemoteApp.preferences;
                if (callbackAdapter2 != null) {
                    str = callbackAdapter2.getString("deviceIp", "");
                }
                tvClient.connect(stringPref, str, true, new ConnectionCallback());
                return;
            }
            return;
        }
        Log.e("TvAndroidManager", "sendKeyFromBackground: Line 71");
        kotlinx.coroutines.CoroutineDispatcher coroutineContextHolder = Dispatchers.getDefault();
        // Each key gets its own coroutine in a new scope on the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendKeyCommand(remoteKeyCode, null));
    }
}

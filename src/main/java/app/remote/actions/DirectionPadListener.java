/*
 * Maps the base class's center, top, bottom, left and right callbacks to the matching d-pad key
 * codes. Each handler picks one Remotemessage key code and, only while the static
 * MainActivity.isConnected flag is set, launches a KeyCodeSendCoroutine for it in a fresh
 * IO-dispatched coroutine scope, returning without waiting for it. The center handler alone then
 * hands the screen to showInterstitialThen, and it does that whether or not a device is connected.
 */
package app.remote.actions;

import android.content.Context;
import android.util.Log;

import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity;
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;
import com.sdk.remote.remote.Remotemessage;
import app.dispatch.NoOpCallback;
import app.gesture.GestureListenerBase;
import app.tvremote.KeyCodeSendCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DirectionPadListener extends GestureListenerBase {
    /**
     * Used only by onCenter, as the target of showInterstitialThen.
     */
    public final RemoteControlScreen screen;

    public DirectionPadListener(RemoteControlScreen remoteControlScreen, Context context) {
        super(context);
        this.screen = remoteControlScreen;
    }

    /**
     * Unlike the four directional handlers there is no early return: when disconnected the key is
     * skipped, but the showInterstitialThen step still runs on every center press.
     */
    @Override
    public final void onCenter() {
        Remotemessage.RemoteKeyCode key = Remotemessage.RemoteKeyCode.KEYCODE_DPAD_CENTER;
        if (MainActivity.isConnected) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // launch returns at once and its Job is dropped, so the KeyCodeSendCoroutine body runs
            // later on an IO thread and nothing here waits for it or cancels it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyCodeSendCoroutine(key, null));
        }
        NoOpCallback action = new NoOpCallback(23);
        RemoteControlScreen.showInterstitialThen(this.screen, action);
    }

    @Override
    public final void onBottom() {
        Log.d("111111111", "Bottom");
        Remotemessage.RemoteKeyCode key = Remotemessage.RemoteKeyCode.KEYCODE_DPAD_DOWN;
        // While disconnected a press is only logged; the key is dropped, not queued for later.
        if (!MainActivity.isConnected) {
            return;
        }
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyCodeSendCoroutine(key, null));
    }

    /**
     * Same flow as onBottom, with KEYCODE_DPAD_LEFT.
     */
    @Override
    public final void onLeft() {
        Log.d("111111111", "Left");
        Remotemessage.RemoteKeyCode key = Remotemessage.RemoteKeyCode.KEYCODE_DPAD_LEFT;
        if (!MainActivity.isConnected) {
            return;
        }
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyCodeSendCoroutine(key, null));
    }

    /**
     * Same flow as onBottom, with KEYCODE_DPAD_RIGHT.
     */
    @Override
    public final void onRight() {
        Log.d("111111111", "Right");
        Remotemessage.RemoteKeyCode key = Remotemessage.RemoteKeyCode.KEYCODE_DPAD_RIGHT;
        if (!MainActivity.isConnected) {
            return;
        }
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyCodeSendCoroutine(key, null));
    }

    /**
     * Same flow as onBottom, with KEYCODE_DPAD_UP.
     */
    @Override
    public final void onTop() {
        Log.d("111111111", "Top");
        Remotemessage.RemoteKeyCode key = Remotemessage.RemoteKeyCode.KEYCODE_DPAD_UP;
        if (!MainActivity.isConnected) {
            return;
        }
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyCodeSendCoroutine(key, null));
    }
}

package app.remote.actions;

import android.content.Context;
import android.util.Log;

import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity;
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;
import com.sdk.remote.remote.Remotemessage;
import app.dispatch.IntActionRunnable;
import app.gesture.GestureListenerBase;
import app.tvremote.KeyCodeSendCoroutine;

/**
 * Maps d-pad gestures to remote key codes. Only the center tap also calls showInterstitialThen.
 */
public final class DirectionPadListener extends GestureListenerBase {
    public final RemoteControlScreen screen;

    public DirectionPadListener(RemoteControlScreen remoteControlScreen, Context context) {
        super(context);
        this.screen = remoteControlScreen;
    }

    @Override
    public final void onCenter() {
        Remotemessage.RemoteKeyCode key = Remotemessage.RemoteKeyCode.KEYCODE_DPAD_CENTER;
        // The key is sent only when connected, but showInterstitialThen below runs either way.
        if (MainActivity.isConnected) {
            A8.e_2 dispatcher = t8.J_2.a;
            t8.z_2.p(t8.z_2.b(A8.d_2.c), null, null, new KeyCodeSendCoroutine(key, null), 3);
        }
        IntActionRunnable action = new IntActionRunnable(23);
        RemoteControlScreen.showInterstitialThen(this.screen, action);
    }

    @Override
    public final void onBottom() {
        Log.d("111111111", "Bottom");
        Remotemessage.RemoteKeyCode key = Remotemessage.RemoteKeyCode.KEYCODE_DPAD_DOWN;
        // When disconnected it returns with nothing sent and no other effect. The other directions
        // do the same.
        if (!MainActivity.isConnected) {
            return;
        }
        A8.e_2 dispatcher = t8.J_2.a;
        t8.z_2.p(t8.z_2.b(A8.d_2.c), null, null, new KeyCodeSendCoroutine(key, null), 3);
    }

    @Override
    public final void onLeft() {
        Log.d("111111111", "Left");
        Remotemessage.RemoteKeyCode key = Remotemessage.RemoteKeyCode.KEYCODE_DPAD_LEFT;
        // Same early return as onBottom, onRight and onTop; only the key code differs between the
        // four handlers.
        if (!MainActivity.isConnected) {
            return;
        }
        A8.e_2 dispatcher = t8.J_2.a;
        t8.z_2.p(t8.z_2.b(A8.d_2.c), null, null, new KeyCodeSendCoroutine(key, null), 3);
    }

    @Override
    public final void onRight() {
        Log.d("111111111", "Right");
        Remotemessage.RemoteKeyCode key = Remotemessage.RemoteKeyCode.KEYCODE_DPAD_RIGHT;
        if (!MainActivity.isConnected) {
            return;
        }
        A8.e_2 dispatcher = t8.J_2.a;
        t8.z_2.p(t8.z_2.b(A8.d_2.c), null, null, new KeyCodeSendCoroutine(key, null), 3);
    }

    @Override
    public final void onTop() {
        Log.d("111111111", "Top");
        Remotemessage.RemoteKeyCode key = Remotemessage.RemoteKeyCode.KEYCODE_DPAD_UP;
        if (!MainActivity.isConnected) {
            return;
        }
        A8.e_2 dispatcher = t8.J_2.a;
        t8.z_2.p(t8.z_2.b(A8.d_2.c), null, null, new KeyCodeSendCoroutine(key, null), 3);
    }
}

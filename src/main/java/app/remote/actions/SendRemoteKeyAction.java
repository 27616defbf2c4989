package app.remote.actions;

import app.dispatch.IntActionRunnable;
import app.tvremote.KeyCodeSendCoroutine;
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity;
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;
import com.sdk.remote.remote.Remotemessage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends one remote key when connected. The launch prompt and showInterstitialThen run whether or
 * not a device is connected.
 */
public final class SendRemoteKeyAction extends c8.i_2 implements Function1 {
    public final RemoteControlScreen screen;
    public final Remotemessage.RemoteKeyCode key;

    public SendRemoteKeyAction(RemoteControlScreen remoteControlScreen, Remotemessage.RemoteKeyCode remoteKeyCode, a8.b_2 continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
        this.key = remoteKeyCode;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SendRemoteKeyAction) create((a8.b_2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final a8.b_2 create(a8.b_2 continuation) {
        return new SendRemoteKeyAction(this.screen, this.key, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b8.a_2 coroutineSingletons = b8.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoteControlScreen remoteControlScreen = this.screen;
        // Called before the connection check, so it runs even when no device is connected.
        RemoteControlScreen.onLaunchPrompt(remoteControlScreen);
        // When disconnected the key is dropped silently, with no error and no retry.
        if (MainActivity.isConnected) {
            A8.e_2 dispatcher = t8.J_2.a;
            // Send the key on a background coroutine scope
            t8.z_2.p(t8.z_2.b(A8.d_2.c), null, null, new KeyCodeSendCoroutine(this.key, null), 3);
        }
        // Reached on both branches. Only the argument 16 differs from SendRemoteKeyAltAction,
        // which passes 17.
        RemoteControlScreen.showInterstitialThen(remoteControlScreen, new IntActionRunnable(16));
        return Unit.INSTANCE;
    }
}

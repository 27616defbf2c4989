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
 * Same as SendRemoteKeyAction except that the runnable passed to showInterstitialThen is built
 * with 17 instead of 16.
 */
public final class SendRemoteKeyAltAction extends c8.i_2 implements Function1 {
    public final RemoteControlScreen screen;
    public final Remotemessage.RemoteKeyCode key;

    public SendRemoteKeyAltAction(RemoteControlScreen remoteControlScreen, Remotemessage.RemoteKeyCode remoteKeyCode, a8.b_2 continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
        this.key = remoteKeyCode;
    }

    public final Object invoke(Object p1) {
        return ((SendRemoteKeyAltAction) this.create((a8.b_2) p1)).invokeSuspend(Unit.INSTANCE);
    }

    public final a8.b_2 create(a8.b_2 completion) {
        return new SendRemoteKeyAltAction(this.screen, this.key, completion);
    }

    public final Object invokeSuspend(Object result) {
        b8.a_2 coroutineSingletons = b8.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RemoteControlScreen remoteControlScreen = this.screen;
        // Runs before the connection check and regardless of its result.
        RemoteControlScreen.onLaunchPrompt(remoteControlScreen);
        // Without a connection the key is not sent, but the rest of the method still runs.
        if (MainActivity.isConnected) {
            A8.e_2 dispatcher = t8.J_2.a;
            // Send the key on a background coroutine scope
            t8.z_2.p(t8.z_2.b(A8.d_2.c), null, null, new KeyCodeSendCoroutine(this.key, null), 3);
        }
        // Reached whether or not the key was sent.
        RemoteControlScreen.showInterstitialThen(remoteControlScreen, new IntActionRunnable(17));
        return Unit.INSTANCE;
    }
}

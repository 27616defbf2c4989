/*
 * Suspend action that hands one remote key code, chosen at construction, to a
 * KeyCodeSendCoroutine. It calls onLaunchPrompt first; only while MainActivity.isConnected is set
 * does it launch that coroutine in a fresh IO-dispatched scope; and in every case it ends with
 * showInterstitialThen. The launch is not awaited, so invokeSuspend returns Unit right away
 * without suspending.
 */
package app.remote.actions;

import app.dispatch.NoOpCallback;
import app.tvremote.KeyCodeSendCoroutine;
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity;
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;
import com.sdk.remote.remote.Remotemessage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SendRemoteKeyAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final RemoteControlScreen screen;
    /**
     * Key code used on each run; create copies it with the screen so repeated invokes use the same
     * key.
     */
    public final Remotemessage.RemoteKeyCode key;

    public SendRemoteKeyAction(RemoteControlScreen remoteControlScreen, Remotemessage.RemoteKeyCode remoteKeyCode, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
        this.key = remoteKeyCode;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Builds a copy via create and resumes it with Unit.
        return ((SendRemoteKeyAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new SendRemoteKeyAction(this.screen, this.key, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoteControlScreen remoteControlScreen = this.screen;
        RemoteControlScreen.onLaunchPrompt(remoteControlScreen);
        // A disconnected press still runs onLaunchPrompt and showInterstitialThen; only the key is
        // skipped, not queued.
        if (MainActivity.isConnected) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Send the key on a background coroutine scope
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyCodeSendCoroutine(this.key, null));
        }
        // Reached immediately after launch, so this step can run before the launched coroutine has
        // done its work.
        RemoteControlScreen.showInterstitialThen(remoteControlScreen, new NoOpCallback(16));
        return Unit.INSTANCE;
    }
}

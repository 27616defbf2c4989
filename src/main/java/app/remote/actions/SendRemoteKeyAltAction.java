/*
 * Same flow as SendRemoteKeyAction, differing only in the int passed to NoOpCallback:
 * onLaunchPrompt first, then an unawaited KeyCodeSendCoroutine for the stored key on a new
 * IO-dispatched scope when MainActivity.isConnected is set, then showInterstitialThen regardless
 * of connection.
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

public final class SendRemoteKeyAltAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final RemoteControlScreen screen;
    /**
     * Set once in the constructor and carried into every copy made by create.
     */
    public final Remotemessage.RemoteKeyCode key;

    public SendRemoteKeyAltAction(RemoteControlScreen remoteControlScreen, Remotemessage.RemoteKeyCode remoteKeyCode, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
        this.key = remoteKeyCode;
    }

    /**
     * Overrides Function1.invoke even without the annotation: it runs a copy from create, resumed
     * with Unit.
     */
    public final Object invoke(Object p1) {
        return ((SendRemoteKeyAltAction) this.create((kotlin.coroutines.Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new SendRemoteKeyAltAction(this.screen, this.key, completion);
    }

    /**
     * Never suspends; returns Unit as soon as the launch has been started.
     */
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RemoteControlScreen remoteControlScreen = this.screen;
        RemoteControlScreen.onLaunchPrompt(remoteControlScreen);
        // When disconnected the key is skipped rather than queued, but the steps around it still
        // run.
        if (MainActivity.isConnected) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Send the key on a background coroutine scope
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyCodeSendCoroutine(this.key, null));
        }
        // Can run before the launched coroutine has done its work, since that job runs separately
        // on an IO thread.
        RemoteControlScreen.showInterstitialThen(remoteControlScreen, new NoOpCallback(17));
        return Unit.INSTANCE;
    }
}

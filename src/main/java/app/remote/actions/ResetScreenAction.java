/*
 * Suspend action that calls onLaunchPrompt on the remote screen and then showInterstitialThen with
 * a NoOpCallback, in that order. It launches no key send, posts no event and does not check
 * MainActivity.isConnected, so it behaves the same connected or not.
 */
package app.remote.actions;

import app.dispatch.NoOpCallback;
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetScreenAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final RemoteControlScreen screen;

    public ResetScreenAction(RemoteControlScreen remoteControlScreen, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Runs a fresh copy from create, resumed with Unit, so no suspension happens.
        return ((ResetScreenAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ResetScreenAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoteControlScreen remoteControlScreen = this.screen;
        // Called first, so its effect on the screen comes before the showInterstitialThen step.
        RemoteControlScreen.onLaunchPrompt(remoteControlScreen);
        RemoteControlScreen.showInterstitialThen(remoteControlScreen, new NoOpCallback(22));
        return Unit.INSTANCE;
    }
}

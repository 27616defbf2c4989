/*
 * Suspend action that first calls onLaunchPrompt on the screen, then captures the screen's root
 * layout into the static TvRemoteFragment.previewBitmap, posts an "open-text-dialog" MessageEvent
 * on the default EventBus and finishes with showInterstitialThen. Unlike the apps dialog actions
 * it does not check MainActivity.isConnected, so the event is posted whether or not a device is
 * connected.
 */
package app.remote.actions;

import android.graphics.Bitmap;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.ConnectBinding;
import app.dispatch.NoOpCallback;
import events.MessageEvent;
import app.tv.TvRemoteFragment;
import app.util.Utils_UIKt;
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenTextDialogAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final RemoteControlScreen screen;

    public OpenTextDialogAction(RemoteControlScreen remoteControlScreen, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Builds a fresh copy via create and runs it with Unit.
        return ((OpenTextDialogAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new OpenTextDialogAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoteControlScreen remoteControlScreen = this.screen;
        RemoteControlScreen.onLaunchPrompt(remoteControlScreen);
        ConnectBinding connectBinding = remoteControlScreen.binding;
        ConstraintLayout root;
        Bitmap bitmap;
        // A null binding or root gives a null preview instead of a crash, replacing any earlier
        // bitmap.
        if (connectBinding != null && (root = (ConstraintLayout) connectBinding.root) != null) {
            bitmap = Utils_UIKt.captureBitmap(root);
        } else {
            bitmap = null;
        }
        // Assigned before posting so whoever handles "open-text-dialog" reads this capture.
        TvRemoteFragment.previewBitmap = bitmap;
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("open-text-dialog"));
        RemoteControlScreen.showInterstitialThen(remoteControlScreen, new NoOpCallback(20));
        return Unit.INSTANCE;
    }
}

/*
 * Identical in flow to OpenTextDialogAction apart from the int passed to NoOpCallback: it calls
 * onLaunchPrompt, snapshots the screen's root layout into TvRemoteFragment.previewBitmap, posts
 * "open-text-dialog" on the default EventBus, then calls showInterstitialThen. There is no
 * connection check, and the body never suspends.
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

public final class OpenTextDialogAltAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final RemoteControlScreen screen;

    public OpenTextDialogAltAction(RemoteControlScreen remoteControlScreen, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Runs a new instance from create on the given continuation, resuming it with Unit.
        return ((OpenTextDialogAltAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new OpenTextDialogAltAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only when resumed with a failed Result; a direct invoke passes Unit and carries
        // on.
        ResultKt.throwOnFailure(obj);
        RemoteControlScreen remoteControlScreen = this.screen;
        RemoteControlScreen.onLaunchPrompt(remoteControlScreen);
        ConnectBinding connectBinding = remoteControlScreen.binding;
        ConstraintLayout root;
        Bitmap bitmap;
        // If the binding or its root is null the preview becomes null, dropping any earlier
        // capture instead of failing.
        if (connectBinding != null && (root = (ConstraintLayout) connectBinding.root) != null) {
            bitmap = Utils_UIKt.captureBitmap(root);
        } else {
            bitmap = null;
        }
        // Stored before the event so its handlers find the new bitmap.
        TvRemoteFragment.previewBitmap = bitmap;
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("open-text-dialog"));
        RemoteControlScreen.showInterstitialThen(remoteControlScreen, new NoOpCallback(21));
        return Unit.INSTANCE;
    }
}

/*
 * Suspend action run from the remote screen that, with no device connected, only shows the
 * screen's confirm dialog. Otherwise it snapshots the screen's root layout into the static
 * StreamingAppsFragment.backgroundImage, posts an "open-apps-dialog" MessageEvent on the default
 * EventBus, and then calls showInterstitialThen. The body has no suspension point, so one
 * invokeSuspend call runs it to the end.
 */
package app.remote.actions;

import android.graphics.Bitmap;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.ConnectBinding;
import app.dispatch.NoOpCallback;
import events.MessageEvent;
import app.tv.StreamingAppsFragment;
import app.util.Utils_UIKt;
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity;
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenAppsDialogAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final RemoteControlScreen screen;

    public OpenAppsDialogAction(RemoteControlScreen remoteControlScreen, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each invoke runs a fresh copy from create, bound to the passed continuation and resumed
        // with Unit.
        return ((OpenAppsDialogAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new OpenAppsDialogAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean connected = MainActivity.isConnected;
        RemoteControlScreen remoteControlScreen = this.screen;
        if (!connected) {
            remoteControlScreen.showConfirmDialog();
            return Unit.INSTANCE;
        }
        ConnectBinding connectBinding = remoteControlScreen.binding;
        ConstraintLayout root;
        Bitmap bitmap;
        // When the binding or its root is null a null image is stored, which also clears any
        // earlier snapshot.
        if (connectBinding != null && (root = (ConstraintLayout) connectBinding.root) != null) {
            bitmap = Utils_UIKt.captureBitmap(root);
        } else {
            bitmap = null;
        }
        // Written before the event is posted so a subscriber reading the field on delivery sees
        // this snapshot.
        StreamingAppsFragment.backgroundImage = bitmap;
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("open-apps-dialog"));
        RemoteControlScreen.showInterstitialThen(remoteControlScreen, new NoOpCallback(18));
        return Unit.INSTANCE;
    }
}

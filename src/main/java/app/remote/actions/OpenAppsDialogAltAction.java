/*
 * Same flow as OpenAppsDialogAction, differing only in the int given to NoOpCallback: when
 * disconnected it shows the confirm dialog and stops; when connected it captures the screen's root
 * layout as a bitmap, stores it in StreamingAppsFragment.backgroundImage, posts "open-apps-dialog"
 * on the default EventBus and then runs showInterstitialThen. Nothing in the body suspends.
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

public final class OpenAppsDialogAltAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final RemoteControlScreen screen;

    public OpenAppsDialogAltAction(RemoteControlScreen remoteControlScreen, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.screen = remoteControlScreen;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // create copies only the screen reference, so each invoke gets an independent instance on
        // the new continuation.
        return ((OpenAppsDialogAltAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new OpenAppsDialogAltAction(this.screen, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result; invoke passes Unit, so a direct call
        // continues.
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
        // A missing binding or root yields a null image rather than an exception, and the null
        // overwrites any previous snapshot.
        if (connectBinding != null && (root = (ConstraintLayout) connectBinding.root) != null) {
            bitmap = Utils_UIKt.captureBitmap(root);
        } else {
            bitmap = null;
        }
        // Set before posting so handlers of the event find the new bitmap.
        StreamingAppsFragment.backgroundImage = bitmap;
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("open-apps-dialog"));
        RemoteControlScreen.showInterstitialThen(remoteControlScreen, new NoOpCallback(19));
        return Unit.INSTANCE;
    }
}

package app.connect.lambdas;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ConnectBinding;
import continuation.Continuation2;
import coroutines.CoroutineLambda;
import events.EventStream;
import layout.LayoutBinding;
import scope.LifecycleScope;
import suspension.SuspendMarker;
import utils.PermissionUtils;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs in the screen's lifecycle scope. It hides the connecting layout, then observes the flow
 * with a DeviceConnectActionHandler built with selector 8.
 */
public final class CollectAndHideCoroutine extends CoroutineLambda implements Function2 {
    public final DeviceConnectScreen screen;
    public final EventStream flow;

    public CollectAndHideCoroutine(DeviceConnectScreen deviceConnectScreen, EventStream flow, Continuation2 continuation) {
        super(2, continuation);
        this.screen = deviceConnectScreen;
        this.flow = flow;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new CollectAndHideCoroutine(this.screen, this.flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance, so runs share no coroutine state.
        return ((CollectAndHideCoroutine) create((LifecycleScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resumption, before any UI work.
        ResultKt.throwOnFailure(obj);
        DeviceConnectScreen deviceConnectScreen = this.screen;
        ConnectBinding connectBinding = deviceConnectScreen.binding;
        // Only the binding is null-checked here; the layout and its view are cast without checks.
        if (connectBinding != null) {
            android.support.v4.media.session.f_2.x((ConstraintLayout) ((LayoutBinding) connectBinding.layout).connectingLayout);
        }
        PermissionUtils.observe(this.flow, new DeviceConnectActionHandler(deviceConnectScreen, 8));
        return Unit.INSTANCE;
    }
}

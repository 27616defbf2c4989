package app.connect.lambdas;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ConnectBinding;
import continuation.Continuation2;
import coroutines.CoroutineLambda;
import layout.LayoutBinding;
import scope.LifecycleScope;
import suspension.SuspendMarker;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hides the screen's connecting layout in one step, without suspending.
 */
public final class HideLoaderCoroutine extends CoroutineLambda implements Function2 {
    public final DeviceConnectScreen screen;

    public HideLoaderCoroutine(DeviceConnectScreen deviceConnectScreen, Continuation2 continuation) {
        super(2, continuation);
        this.screen = deviceConnectScreen;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new HideLoaderCoroutine(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance, so runs share no coroutine state.
        return ((HideLoaderCoroutine) create((LifecycleScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resumption, before touching views.
        ResultKt.throwOnFailure(obj);
        ConnectBinding connectBinding = this.screen.binding;
        // Any null in the binding, layout or view chain leaves the UI unchanged.
        if (connectBinding != null) {
            LayoutBinding layoutBinding = (LayoutBinding) connectBinding.layout;
            if (layoutBinding != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) layoutBinding.connectingLayout;
                if (constraintLayout != null) {
                    android.support.v4.media.session.f_2.x(constraintLayout);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

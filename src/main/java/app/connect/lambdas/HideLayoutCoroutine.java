/*
 * Coroutine body that hides the connecting layout of a device-connect screen's overlay. It follows
 * the Kotlin suspend-lambda shape: invoke builds a fresh instance for the given continuation
 * through create, then runs invokeSuspend at once with Unit. The body never suspends. It walks
 * from the screen's binding to the overlay to the layout, does nothing if any of them is null, and
 * returns Unit.
 */
package app.connect.lambdas;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ConnectBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import binding.ConnectingOverlay;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ViewHelpers;

public final class HideLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceConnectScreen screen;

    public HideLayoutCoroutine(DeviceConnectScreen deviceConnectScreen, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.screen = deviceConnectScreen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideLayoutCoroutine(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a new instance that owns its own continuation. The scope argument is cast
        // but never kept.
        return ((HideLayoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        ConnectBinding connectBinding = this.screen.binding;
        // Each level is null-checked, so the hide is skipped when the binding, the overlay or the
        // layout is not set.
        if (connectBinding != null) {
            ConnectingOverlay layoutBinding = (ConnectingOverlay) connectBinding.layout;
            if (layoutBinding != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) layoutBinding.connectingLayout;
                if (constraintLayout != null) {
                    ViewHelpers.gone(constraintLayout);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

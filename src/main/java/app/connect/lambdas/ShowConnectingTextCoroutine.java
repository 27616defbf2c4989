/*
 * Coroutine body that makes a device-connect screen's connecting overlay visible and sets its
 * label to the connecting string. invoke creates a fresh instance for the continuation and runs
 * invokeSuspend with Unit immediately. The body never suspends and returns Unit. The binding is
 * read twice, once for the visibility change and once for the text, and each step is skipped when
 * the binding is null at that moment.
 */
package app.connect.lambdas;

import com.zalnovex.universal.tv.remote.R;
import android.content.Context;
import android.widget.TextView;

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

public final class ShowConnectingTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceConnectScreen screen;

    public ShowConnectingTextCoroutine(DeviceConnectScreen deviceConnectScreen, Continuation continuation) {
        // Arity 2, matching the scope and continuation that invoke passes to create.
        super(2, continuation);
        this.screen = deviceConnectScreen;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowConnectingTextCoroutine(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The new instance replaces this one for the run, so nothing from an earlier run is reused
        // except the screen reference.
        return ((ShowConnectingTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in as the resume value is thrown before the overlay is shown.
        ResultKt.throwOnFailure(obj);
        DeviceConnectScreen deviceConnectScreen = this.screen;
        ConnectBinding connectBinding = deviceConnectScreen.binding;
        if (connectBinding != null) {
            // Only the binding is null-checked here. The overlay and its layout are cast and used
            // directly, unlike the hide coroutines, which check every level.
            ViewHelpers.visible((ConstraintLayout) ((ConnectingOverlay) connectBinding.layout).connectingLayout);
        }
        ConnectBinding connectBinding2 = deviceConnectScreen.binding;
        if (connectBinding2 != null) {
            TextView connectingText = (TextView) ((ConnectingOverlay) connectBinding2.layout).connectingText;
            // Without a context the label is set to null, which clears the text rather than
            // skipping the update.
            Context context = deviceConnectScreen.getContext();
            connectingText.setText(context != null ? context.getString(R.string.connecting) : null);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that hides the device-connect screen's connecting overlay and then opens the
 * pairing code dialog over the given activity. invoke creates a fresh instance bound to the
 * continuation and calls invokeSuspend with Unit. The body never suspends. The hide step is
 * skipped when the binding is null, but the dialog is shown in every case.
 */
package app.connect.lambdas;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ConnectBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.fragment.app.FragmentActivity;
import binding.ConnectingOverlay;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.tv.PairingCodeDialog;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ViewHelpers;

public final class ShowPairingDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceConnectScreen screen;
    /**
     * Host activity handed to PairingCodeDialog.show. It is fixed at construction and carried into
     * each new instance by create.
     */
    public final FragmentActivity flow;

    public ShowPairingDialogCoroutine(DeviceConnectScreen deviceConnectScreen, FragmentActivity flow, Continuation continuation) {
        super(2, continuation);
        this.screen = deviceConnectScreen;
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured values are passed on, so the instance that actually runs sees the same
        // screen and activity.
        return new ShowPairingDialogCoroutine(this.screen, this.flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowPairingDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result so neither the hide nor the dialog happens after a
        // failure.
        ResultKt.throwOnFailure(obj);
        DeviceConnectScreen deviceConnectScreen = this.screen;
        ConnectBinding connectBinding = deviceConnectScreen.binding;
        // The overlay is hidden before the dialog opens. The overlay and its layout are not
        // null-checked, only the binding.
        if (connectBinding != null) {
            ViewHelpers.gone((ConstraintLayout) ((ConnectingOverlay) connectBinding.layout).connectingLayout);
        }
        // Passes the dialog a DeviceConnectActionHandler bound to this screen with the code 8.
        PairingCodeDialog.show(this.flow, new DeviceConnectActionHandler(deviceConnectScreen, 8));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body taking a CoroutineScope and a continuation that records the Bluetooth device from
 * the fragment's arguments as a recent remote. It reads the device's name and address and stamps
 * the current wall-clock time. It then builds a RecentRemote of type bluetooth_tv and hands it to
 * insertOrUpdateRecent on the view model from recentRemotesViewModel. Nothing suspends, so the
 * record is handed over within one invokeSuspend call.
 */
package app.remote.actions;

import android.bluetooth.BluetoothDevice;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.entity.RecentRemote;
import app.melletra.MelleTraViewModel;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveBluetoothDeviceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BluetoothRemoteControl control;
    public SaveBluetoothDeviceAction(BluetoothRemoteControl parent, Continuation cont) {
        super(2, cont); this.control = parent;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont2) { return new SaveBluetoothDeviceAction(control, cont2); }
    @Override
    public final Object invoke(Object scope, Object completion) { return ((SaveBluetoothDeviceAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BluetoothRemoteControl remoteControl = control;
        BluetoothDevice dev = remoteControl.getArgs().getBluetoothDevice();
        String devName;
        // When there is no device, or the device reports no name, the name becomes an empty
        // string, so the record never carries a null name.
        if (dev == null || (devName = dev.getName()) == null) {
            devName = "";
        }
        // The device is fetched again for the address; a missing device gives a null address
        // instead of an exception.
        dev = remoteControl.getArgs().getBluetoothDevice();
        String devAddr = (dev != null) ? dev.getAddress() : null;
        // Milliseconds since the epoch, boxed as the last RecentRemote argument.
        long tsVal = System.currentTimeMillis();

        RecentRemote recent = new RecentRemote(
                null,
                devName,
                "bluetooth_tv",
                null,
                devAddr,
                Long.valueOf(tsVal)
        );
        MelleTraViewModel vm = remoteControl.recentRemotesViewModel();
        vm.insertOrUpdateRecent(recent);
        return Unit.INSTANCE;
    }
}

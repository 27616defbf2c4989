/*
 * Coroutine body that records the device the remote control screen is connecting to as a recent
 * remote. invoke uses create to build a fresh copy bound to the given continuation, then runs that
 * copy's invokeSuspend once with Unit. The body has no suspension point, so it finishes and
 * returns Unit in a single pass.
 */
package app.remote.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.entity.RecentRemote;
import app.melletra.MelleTraViewModel;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportRemoteControlEvent extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RemoteControlScreen screen;

   public ReportRemoteControlEvent(RemoteControlScreen remoteControlScreen, Continuation continuation) {
      super(2, continuation);
      this.screen = remoteControlScreen;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ReportRemoteControlEvent(screen, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ReportRemoteControlEvent)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine was resumed with a failure, this rethrows it before any screen data is
      // read.
      ResultKt.throwOnFailure(result);

      // Stores the connected device as the most recent remote
      String deviceName = screen.getArgs().getConnectingDeviceName();
      if (deviceName == null) {
         deviceName = "";
      }

      // The timestamp is the wall-clock time in milliseconds when this runs. The type is fixed to
      // android_tv whatever the screen's args hold.
      RecentRemote recent = new RecentRemote(null, deviceName, "android_tv", screen.getArgs().getConnectingDeviceIp(), null, new Long(System.currentTimeMillis()));
      screen.getRemoteViewModel().insertOrUpdateRecent(recent);
      return Unit.INSTANCE;
   }
}

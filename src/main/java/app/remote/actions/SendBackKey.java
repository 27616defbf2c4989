/*
 * Coroutine body that sends a BACK key press through the given RokuRemoteControl. create makes a
 * new instance bound to a continuation. invoke runs that copy's invokeSuspend with Unit, which
 * calls sendKeyPress once and returns Unit.
 */
package app.remote.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl;
import com.wseemann.ecp.core.KeyPressKeyValues;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendBackKey extends SuspendLambda implements Function1<Object, Object> {
   public final RokuRemoteControl control;

   public SendBackKey(RokuRemoteControl control, Continuation continuation) {
      super(1, continuation);
      this.control = control;
   }

   @Override
   public final Continuation create(Continuation continuation) {
      return new SendBackKey(control, continuation);
   }

   @Override
   public final Object invoke(Object value) {
      return ((SendBackKey)this.create((Continuation)value)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, so no key is sent in that case.
      ResultKt.throwOnFailure(result);
      KeyPressKeyValues key = KeyPressKeyValues.BACK;
      control.sendKeyPress(key);
      return Unit.INSTANCE;
   }
}

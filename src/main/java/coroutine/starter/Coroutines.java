package coroutine.starter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class Coroutines {
    // Any failure while starting is reported to the completion and then rethrown.
    public static final void startCoroutine(Function2 function2, Continuation receiver, Continuation continuation) {
        try {
            // Creating and intercepting sit inside the try, so their failures also reach the
            // completion.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, continuation));
            // A successful Result is its value itself.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            continuation.resumeWith(ResultKt.createFailure(e));
            // The same Throwable is rethrown, so the caller sees what the completion received.
            throw e;
        }
    }
}

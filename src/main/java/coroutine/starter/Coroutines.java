package coroutine.starter;

import coroutine.continuation.Continuation2;

import coroutine.intrinsics.CoroutineIntrinsics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.completion.Continuation;

import coroutine.resumption.ContinuationUtils;

public abstract class Coroutines {
    // Any failure while starting is reported to the completion and then rethrown.
    public static final void startCoroutine(Function2 function2, Continuation receiver, Continuation continuation) {
        try {
            // Creating and intercepting sit inside the try, so their failures also reach the
            // completion.
            Continuation2 intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(function2, receiver, continuation));
            Result.Companion companion = Result.Companion;
            ContinuationUtils.resume(intercepted, Result.constructor_impl(Unit.INSTANCE));
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
            // The same Throwable is rethrown, so the caller sees what the completion received.
            throw e;
        }
    }
}

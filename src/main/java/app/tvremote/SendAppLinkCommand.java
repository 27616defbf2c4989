/*
 * Kotlin suspend lambda that asks the shared TV client to open an app by package name. create
 * copies the package into a fresh instance bound to the given continuation, invoke runs that
 * instance at once, and invokeSuspend does the work without ever suspending.
 */
package app.tvremote;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.remoteclient.TvClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendAppLinkCommand extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String appPackage;

    public SendAppLinkCommand(String str, Continuation continuation) {
        super(2, continuation);
        this.appPackage = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendAppLinkCommand(this.appPackage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendAppLinkCommand) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        TvClient tvClient = TvAndroidManager.client;
        // With no client yet nothing is sent, and errors from openApp are logged rather than
        // thrown, so a failed launch still completes with Unit.
        if (tvClient != null) {
            String str = this.appPackage;
            try {
                tvClient.appLauncher.openApp(str);
            } catch (Exception e) {
                Log.e("AndroidRemoteTv", "sendAppLinkCommand: " + e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that, when run, shows the pairing code dialog over the host activity with a click
 * handler tied to the recent remotes screen; create and invoke copy both references into a fresh
 * instance and run it straight away.
 */
package app.ui.navigation;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.tv.PairingCodeDialog;

public final class RecentRemotesLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecentRemotesScreen screen;
    public final AppCompatActivity host;
    /**
     * Takes the continuation first, unlike the screen-only lambdas; create passes the arguments in
     * this same order.
     */
    public RecentRemotesLaunchLambda(Continuation continuation, RecentRemotesScreen recentRemotesScreen, AppCompatActivity hostActivity) {
        super(2, continuation);
        this.screen = recentRemotesScreen;
        this.host = hostActivity;
    }
    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecentRemotesLaunchLambda(continuation, this.screen, this.host);
    }
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((RecentRemotesLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override 
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A new handler is built on each run, so every dialog shown gets its own.
        PairingCodeDialog.show(this.host, new ItemClickHandler(this.screen, 2));
        return Unit.INSTANCE;
    }
}

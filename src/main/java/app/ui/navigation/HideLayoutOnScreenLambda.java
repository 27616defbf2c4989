/*
 * Suspend lambda for the recent remotes screen whose instances are throwaway: invoke makes a fresh
 * copy through create and runs it directly, and the body then follows binding, panel and layout,
 * giving up without error wherever a link is null.
 */
package app.ui.navigation;


import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import views.RecentRemotesStatusPanel;

import app.ui.ViewHelpers;

/**
 * Does the same as HideLayoutLambda: the screen's ConstraintLayout goes to ViewHelpers.gone. Nothing
 * suspends, so Unit is always returned at once.
 */
public final class HideLayoutOnScreenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The screen's binding is read on every run, so whatever binding the screen holds at that
     * moment is the one used.
     */
    public final RecentRemotesScreen screen;
    public HideLayoutOnScreenLambda(RecentRemotesScreen recentRemotesScreen, Continuation continuation) {
        super(2, continuation);
        this.screen = recentRemotesScreen;
    }
    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideLayoutOnScreenLambda(this.screen, continuation);
    }
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but otherwise ignored; the second becomes
        // the new copy's continuation.
        return ((HideLayoutOnScreenLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override 
    public final Object invokeSuspend(Object result) {
        // Throws if the result carries a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        views.RecentRemotesPanel languageBinding = views.RecentRemotesPanel.of(this.screen.getBinding());
        if (languageBinding != null) {
            RecentRemotesStatusPanel layoutBinding = (RecentRemotesStatusPanel) languageBinding.layout;
            if (layoutBinding != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) layoutBinding.constraintLayout;
                if (constraintLayout != null) {
                    ViewHelpers.gone(constraintLayout);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

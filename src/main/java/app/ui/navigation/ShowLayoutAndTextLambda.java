/*
 * Suspend lambda run for the recent remotes screen that reveals the status panel and labels it
 * with the connecting message. Each run copies the screen and host into a new instance via create,
 * and the body makes two independent binding lookups, so a null in either chain skips only its own
 * step.
 */
package app.ui.navigation;

import com.zalnovex.universal.tv.remote.R;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import views.RecentRemotesStatusPanel;

import app.ui.ViewHelpers;

/**
 * Coroutine body that passes the screen's ConstraintLayout to ViewHelpers.visible, then sets the status text
 * from a string resource resolved through the host activity.
 */
public final class ShowLayoutAndTextLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecentRemotesScreen screen;
    /**
     * Activity used only to resolve the string resource at run time.
     */
    public final AppCompatActivity host;
    public ShowLayoutAndTextLambda(Continuation continuation, RecentRemotesScreen recentRemotesScreen, AppCompatActivity hostActivity) {
        super(2, continuation);
        this.screen = recentRemotesScreen;
        this.host = hostActivity;
    }
    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLayoutAndTextLambda(continuation, this.screen, this.host);
    }
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh copy at once with Unit as the resumed value; a first argument that is not
        // a CoroutineScope throws ClassCastException.
        return ((ShowLayoutAndTextLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override 
    public final Object invokeSuspend(Object result) {
        // A failure the coroutine was resumed with is rethrown here, before the panel or text
        // changes.
        ResultKt.throwOnFailure(result);
        RecentRemotesScreen recentRemotesScreen = this.screen;
        views.RecentRemotesPanel languageBinding = views.RecentRemotesPanel.of(recentRemotesScreen.getBinding());
        if (languageBinding != null) {
            RecentRemotesStatusPanel layoutBinding = (RecentRemotesStatusPanel) languageBinding.layout;
            if (layoutBinding != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) layoutBinding.constraintLayout;
                if (constraintLayout != null) {
                    ViewHelpers.visible(constraintLayout);
                }
            }
        }
        // The binding is fetched again instead of reused, so the text step does not depend on the
        // first lookup having succeeded.
        views.RecentRemotesPanel languageBinding2 = views.RecentRemotesPanel.of(recentRemotesScreen.getBinding());
        if (languageBinding2 != null) {
            RecentRemotesStatusPanel layoutBinding2 = (RecentRemotesStatusPanel) languageBinding2.layout;
            if (layoutBinding2 != null) {
                TextView textView = (TextView) layoutBinding2.statusText;
                if (textView != null) {
                    // getString resolves through the activity's current resources, so the text
                    // follows its current configuration, such as its locale.
                    textView.setText(this.host.getString(R.string.connecting));
                }
            }
        }
        return Unit.INSTANCE;
    }
}

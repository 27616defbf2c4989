/*
 * A no-argument Kotlin lambda whose result is chosen by the kind fixed at construction: kind 0
 * returns the screen fragment's arguments Bundle, and every other kind returns the screen itself.
 */
package app.remote.actions;

import android.os.Bundle;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen;

import kotlin.jvm.functions.Function0;

public final class FragmentArgsProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final RemoteControlScreen screen;

    public FragmentArgsProvider(RemoteControlScreen remoteControlScreen, int kind) {
        super(0);
        this.kind = kind;
        this.screen = remoteControlScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Arguments bundle of the fragment
                androidx.fragment.app.Fragment fragment = this.screen;
                Bundle bundle = fragment.getArguments();
                // Fails fast with IllegalStateException instead of returning null when the
                // fragment has no arguments.
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            default:
                return this.screen;
        }
    }
}

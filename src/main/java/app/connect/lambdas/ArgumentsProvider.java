package app.connect.lambdas;

import android.os.Bundle;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen;

import fragment.ScreenFragment;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier that returns either the screen's argument bundle or the screen itself.
 */
public final class ArgumentsProvider extends Lambda implements Function0 {
    // 0 returns the screen's arguments, any other value the screen itself.
    public final int kind;
    public final DeviceConnectScreen screen;

    public ArgumentsProvider(DeviceConnectScreen deviceConnectScreen, int kind) {
        super(0);
        this.kind = kind;
        this.screen = deviceConnectScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ScreenFragment fragment = this.screen;
                Bundle bundle = fragment.arguments;
                if (bundle != null) {
                    return bundle;
                }
                // Missing arguments fail here, so callers never receive a null bundle.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            default:
                return this.screen;
        }
    }
}

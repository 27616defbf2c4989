/*
 * Supplies one of two values from a device-connect screen on demand, as a no-argument function.
 * The kind given at construction chooses between the screen's argument bundle and the screen
 * itself.
 */
package app.connect.lambdas;

import android.os.Bundle;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider extends Lambda implements Function0 {
    // 0 returns the screen's arguments, any other value the screen itself.
    public final int kind;
    public final DeviceConnectScreen screen;

    public ArgumentsProvider(DeviceConnectScreen deviceConnectScreen, int kind) {
        // The 0 passed up is this function's arity, because invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.screen = deviceConnectScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.screen;
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // A screen that has no arguments fails here instead of returning null, so a caller
                // asking for the bundle always gets a non-null Bundle.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            default:
                return this.screen;
        }
    }
}

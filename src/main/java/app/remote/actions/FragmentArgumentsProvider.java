/*
 * Zero-argument function bound to a BluetoothRemoteControl fragment, with an index fixed at
 * construction that selects the branch in invoke. The field holds the fragment reference itself,
 * so each call reads the fragment's arguments as they are at that moment.
 */
package app.remote.actions;

import android.os.Bundle;

import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {
    public final BluetoothRemoteControl control;
    public final int index;
    public FragmentArgumentsProvider(BluetoothRemoteControl parent, int index) {
        super(0); this.index = index; this.control = parent;
    }

    // Case 0 yields the fragment's arguments, any other case the fragment itself
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                Fragment fragment = this.control;
                Bundle args = fragment.getArguments();
                // A fragment that has no arguments fails fast here with an IllegalStateException
                // that names the fragment, instead of handing back null.
                if (args == null) throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                return args;
            default:
                // Every index other than 0 lands here, negative ones included.
                return this.control;
        }
    }
}

/* Stand-in for a lifecycle observer under a shrunk name (library not identified, not served here), as app.dispatch.DispatchTask kind 12 builds it. */
package d;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ViewStateCommand implements LifecycleEventObserver {
    public final int kind;
    public final ViewState state;
    public final ViewModelHolder holder;

    public ViewStateCommand(int kind, ViewState state, ViewModelHolder holder) {
        this.kind = kind;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}

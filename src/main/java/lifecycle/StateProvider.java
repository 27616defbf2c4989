package lifecycle;

import androidx.lifecycle.LifecycleOwner;

public interface StateProvider extends LifecycleOwner {
    /**
     * Implementers also satisfy LifecycleOwner and can be passed wherever LifecycleOwner is expected.
     */
    StateRegistry getState();
}

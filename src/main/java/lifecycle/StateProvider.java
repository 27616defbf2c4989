package lifecycle;

import androidx.lifecycle.w_2;

public interface StateProvider extends w_2 {
    /**
     * Implementers also satisfy w_2 and can be passed wherever w_2 is expected.
     */
    StateRegistry getState();
}

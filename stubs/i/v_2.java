/* Stand-in for AppCompat's delegate (AppCompatDelegateImpl) status-guard fields under their shrunk names (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package i;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class v_2 {
    /** The action-mode bar whose top margin follows the inset. */
    public View v;
    public Rect c0;
    public Rect d0;
    /** The sub-decor. */
    public ViewGroup A;
    public Context k_2;
    /** The status-bar guard view. */
    public View C;
    /** Whether the guard view leaves the top inset unconsumed. */
    public boolean H_3;
}

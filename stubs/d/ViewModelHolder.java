/* Stand-in for a lifecycle-registry owner under a shrunk name (library not identified, not served here), as app.dispatch.DispatchTask kind 12 adds an observer to it. */
package d;

import androidx.lifecycle.Lifecycle;

public class ViewModelHolder {
    public static int sequence;

    public Lifecycle registry;
}

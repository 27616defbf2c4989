/* Stand-in for the Firebase executors' thread settings under a shrunk name (not served here), as app.dispatch.DispatchTask kind 18 reads them. */
package j6;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}

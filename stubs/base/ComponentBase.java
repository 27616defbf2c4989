/* Stand-in for the measurement SDK's component base under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 14 and 17 hand bytes back through it. */
package base;

import com.google.android.gms.internal.measurement.W_2;

public class ComponentBase {
    public Object host;

    public void deliverBytes(W_2 receiver, byte[] bytes) {
    }
}

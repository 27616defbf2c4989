/* Stand-in for the measurement SDK's proto helper under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 12 and 13 call it. */
package measurement;

import com.google.android.gms.internal.measurement.A2_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.r2_2;

public class ProtoUtils {
    public static r2_2 mergeFrom(r2_2 builder, byte[] bytes) throws A2_2 {
        return builder;
    }

    public String describe(p1_2 batch) {
        return String.valueOf(batch);
    }

    public r1_2 toEventProto(StoredEvent event) {
        return new r1_2();
    }
}

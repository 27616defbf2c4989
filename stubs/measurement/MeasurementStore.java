/* Stand-in for the measurement SDK's local store under a shrunk name (play-services-measurement is not served here), as app.task.TaskRunnable kinds 12 and 13 call it. No database is kept here. */
package measurement;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import java.util.Collections;
import java.util.List;

public class MeasurementStore {
    public Object host;
    private final ProtoUtils protoUtils = new ProtoUtils();
    private final MeasurementLog log = new MeasurementLog();

    public List<QueuedBatch> getQueuedBatches(String appId, UploadBatchFilter filter, int max) {
        return Collections.emptyList();
    }

    public void checkWorkerThread() {
    }

    public void checkReady() {
    }

    public ProtoUtils getProtoUtils() {
        return protoUtils;
    }

    public MeasurementLog zzj() {
        return log;
    }

    public SQLiteDatabase getDatabase() {
        throw new IllegalStateException("No measurement database here");
    }

    public long queryLong(String sql, String[] args, long defaultValue) {
        return defaultValue;
    }

    public void backfillEvents(String appId, Long since, String origin, Bundle params) {
    }
}

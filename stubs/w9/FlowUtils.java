/* Stand-in for WorkManager's CancelWorkRunnable helpers and room's DBUtil.query under a shrunk name (not served here), as app.dispatch.DispatchTask kinds 25 and 26 call them. */
package w9;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class FlowUtils {
    private FlowUtils() {
    }

    /** Cancels the work with this id; no work is scheduled here, so there is nothing to cancel. */
    public static void cancelWork(j1.WorkManagerImpl manager, String workSpecId) {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return db.query(query, null);
    }
}

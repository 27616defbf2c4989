/* Stand-in for WorkManager's WorkDatabase (work-runtime is not served here), as app.startup.ServiceLocator and app.billing.CompositeCallback name it and app.dispatch.DispatchTask kind 26 queries it: z() is its work-spec DAO, whose database runs the tag query. */
package androidx.work.impl;

import androidx.room.RoomDatabase;

public abstract class WorkDatabase extends RoomDatabase {
    private final WorkSpecDao workSpecDao = new WorkSpecDao(this);

    public WorkSpecDao z() {
        return workSpecDao;
    }

    /** The work-spec DAO: it holds only its database here. */
    public static final class WorkSpecDao {
        public final RoomDatabase database;

        public WorkSpecDao(RoomDatabase database) {
            this.database = database;
        }
    }
}

/*
 * Writes one RecentRemote as a row of recent_remotes through Room's insert adapter, binding each
 * of its six fields to a placeholder and writing NULL for any field that is null.
 */
package app.recent;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.entity.RecentRemote;

/**
 * Kind 8: inserts a recent remote. A null id lets the database assign the next one.
 */
public final class RecentRemoteInsertAdapter extends EntityInsertAdapter<Object> {
    public final int kind;

    public RecentRemoteInsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // The column order fixes the placeholder indices 1 to 6 that bind uses.
        return "INSERT INTO `recent_remotes` (`id`,`remoteName`,`remoteType`,`remoteIp`,`blueToothDeviceMac`,`lastUsed`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        RecentRemote remote = (RecentRemote) entity;
        if (remote.id == null) statement.bindNull(1); else statement.bindLong(1, remote.id);
        bindText(statement, 2, remote.remoteName);
        bindText(statement, 3, remote.remoteType);
        bindText(statement, 4, remote.remoteIp);
        bindText(statement, 5, remote.blueToothDeviceMac);
        if (remote.lastUsed == null) statement.bindNull(6); else statement.bindLong(6, remote.lastUsed);
    }

    /**
     * Binds a nullable string, writing NULL instead of failing on null.
     */
    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindText(index, value);
    }
}

/*
 * Deletes the recent_remotes row whose id equals remoteId, using the SQLite connection passed to
 * invoke, and returns the changed-row count.
 */
package app.recent;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DeleteMelleTraById implements Function1 {
	public DeleteMelleTraById(int remoteId) {
		this.remoteId = remoteId;
	}

	@Override
	public final Object invoke(Object obj) {
		int remoteId = this.remoteId;

		SQLiteConnection connection = (SQLiteConnection) obj;

		SQLiteStatement statement = connection.prepare("DELETE FROM recent_remotes WHERE id==?");

		try {
			long value = remoteId;

			statement.bindLong(1, value);

			statement.step();

			// Read after step and before close, so it counts this delete; it is 0 when no row has
			// that id.
			return SQLiteConnectionUtil.getTotalChangedRows(connection);
		} finally {
			statement.close();
		}
	}

	public final int remoteId;
}

/*
 * Looks up at most one recent_remotes row that matches a remote type, a name and a third key, and
 * returns it as a RecentRemote, or null when nothing matches. The mode field picks the column
 * compared with the third key. Each branch prepares its query, binds the three strings, steps
 * once, copies the row's columns and closes the statement in a finally block.
 */
package app.recent;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.dialog.DialogUtils;
import app.entity.RecentRemote;

import kotlin.jvm.functions.Function1;

public final class FindMelleTra implements Function1 {
	public FindMelleTra(String remoteType, String remoteName, String address, int mode) {
		this.mode = mode;
		this.remoteType = remoteType;
		this.remoteName = remoteName;
		this.address = address;
	}

	// Mode 0 matches the third key against remoteIp, any other mode against blueToothDeviceMac.
	@Override
	public final Object invoke(Object obj) {
		switch (mode) {
		case 0:
		{
			String query = "SELECT * FROM recent_remotes WHERE remoteType = ? AND remoteName = ? AND remoteIp = ? LIMIT 1";

			SQLiteStatement statement = ((SQLiteConnection) obj).prepare(query);

			String remoteType = this.remoteType;

			String remoteName = this.remoteName;

			String address = this.address;

			try {
				// A null argument binds SQL NULL, and "= NULL" is never true in SQL, so any null
				// key yields no row and a null result.
				if (remoteType == null) {
					statement.bindNull(1);
				} else {
					statement.bindText(1, remoteType);
				}
				if (remoteName == null) {
					statement.bindNull(2);
				} else {
					statement.bindText(2, remoteName);
				}
				if (address == null) {
					statement.bindNull(3);
				} else {
					statement.bindText(3, address);
				}
				// Column positions come from DialogUtils.columnIndexOf by name rather than fixed
				// numbers, since SELECT * leaves the column order to the table definition.
				int columnIndex = DialogUtils.columnIndexOf(statement, "id");
				int columnIndex2 = DialogUtils.columnIndexOf(statement, "remoteName");
				int columnIndex3 = DialogUtils.columnIndexOf(statement, "remoteType");
				int columnIndex4 = DialogUtils.columnIndexOf(statement, "remoteIp");
				int columnIndex5 = DialogUtils.columnIndexOf(statement, "blueToothDeviceMac");
				int columnIndex6 = DialogUtils.columnIndexOf(statement, "lastUsed");
				// Because of LIMIT 1, one step is enough; it returns false when no row matched.
				boolean hasRow = statement.step();
				RecentRemote melleTra = null;
				if (hasRow) {
					// Each nullable column is checked with isNull first, so SQL NULL becomes Java
					// null instead of 0 or an empty string. The long id is narrowed to int, which
					// drops its high bits when it is outside int range.
					Integer id = statement.isNull(columnIndex) ? null : Integer.valueOf((int) statement.getLong(columnIndex));
					String remoteName2 = statement.isNull(columnIndex2) ? null : statement.getText(columnIndex2);
					String remoteType2 = statement.isNull(columnIndex3) ? null : statement.getText(columnIndex3);
					String remoteIp = statement.isNull(columnIndex4) ? null : statement.getText(columnIndex4);
					String blueToothDeviceMac = statement.isNull(columnIndex5) ? null : statement.getText(columnIndex5);
					Long lastUsed = null;
					if (!statement.isNull(columnIndex6)) {
						lastUsed = Long.valueOf(statement.getLong(columnIndex6));
					}

					melleTra = new RecentRemote(id, remoteName2, remoteType2, remoteIp, blueToothDeviceMac, lastUsed);
				}
				// Still null here when step found no row.
				return melleTra;
			} finally {
				// Runs on every path, including when a bind or a read throws.
				statement.close();
			}
		}

		// Taken for every mode except 0, such as 1 or -1.
		default:
		{
			String query2 = "SELECT * FROM recent_remotes WHERE remoteType = ? AND remoteName = ? AND blueToothDeviceMac = ? LIMIT 1";

			SQLiteStatement statement2 = ((SQLiteConnection) obj).prepare(query2);

			String remoteType3 = this.remoteType;

			String remoteName3 = this.remoteName;

			String address2 = this.address;

			try {
				if (remoteType3 == null) {
					statement2.bindNull(1);
				} else {
					statement2.bindText(1, remoteType3);
				}
				if (remoteName3 == null) {
					statement2.bindNull(2);
				} else {
					statement2.bindText(2, remoteName3);
				}
				// The same null rule applies: a null address never matches a stored MAC.
				if (address2 == null) {
					statement2.bindNull(3);
				} else {
					statement2.bindText(3, address2);
				}
				int columnIndex7 = DialogUtils.columnIndexOf(statement2, "id");
				int columnIndex8 = DialogUtils.columnIndexOf(statement2, "remoteName");
				int columnIndex9 = DialogUtils.columnIndexOf(statement2, "remoteType");
				int columnIndex10 = DialogUtils.columnIndexOf(statement2, "remoteIp");
				int columnIndex11 = DialogUtils.columnIndexOf(statement2, "blueToothDeviceMac");
				int columnIndex12 = DialogUtils.columnIndexOf(statement2, "lastUsed");
				boolean hasRow2 = statement2.step();
				RecentRemote melleTra2 = null;
				if (hasRow2) {
					Integer id2 = statement2.isNull(columnIndex7) ? null : Integer.valueOf((int) statement2.getLong(columnIndex7));
					String remoteName4 = statement2.isNull(columnIndex8) ? null : statement2.getText(columnIndex8);
					String remoteType4 = statement2.isNull(columnIndex9) ? null : statement2.getText(columnIndex9);
					String remoteIp2 = statement2.isNull(columnIndex10) ? null : statement2.getText(columnIndex10);
					String blueToothDeviceMac2 = statement2.isNull(columnIndex11) ? null : statement2.getText(columnIndex11);
					Long lastUsed2 = null;
					if (!statement2.isNull(columnIndex12)) {
						lastUsed2 = Long.valueOf(statement2.getLong(columnIndex12));
					}

					melleTra2 = new RecentRemote(id2, remoteName4, remoteType4, remoteIp2, blueToothDeviceMac2, lastUsed2);
				}
				return melleTra2;
			} finally {
				statement2.close();
			}
		}
		}
	}

	/**
	 * Fixed at construction, so each instance always runs the same one of the two queries.
	 */
	public final int mode;

	public final String remoteType;
	public final String remoteName;
	/**
	 * Compared with remoteIp in mode 0 and with blueToothDeviceMac in every other mode.
	 */
	public final String address;

}

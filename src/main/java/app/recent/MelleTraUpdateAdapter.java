/*
 * Binds the fields of a RecentRemote to the seven placeholders of an UPDATE on recent_remotes. The
 * kind field changes only the query text: both bind branches are the same.
 */
package app.recent;

import app.entity.RecentRemote;
import androidx.sqlite.SQLiteStatement;
import app.navigation.ActivityNav;

public final class MelleTraUpdateAdapter extends ActivityNav {
	public MelleTraUpdateAdapter(int mode) {
		super();
		this.kind = mode;
	} 

	@Override
	public final void bind(SQLiteStatement stmt, Object o) {
		// Each branch binds the six columns to parameters 1 to 6, then binds id again to parameter
		// 7 for the WHERE clause. The row keeps its id, and a null id binds NULL there, which
		// matches no row.
		switch (this.kind) {
		case 0:
		{
			RecentRemote remote = (RecentRemote) o;

			Integer num = remote.id;
			if (num == null) {
				stmt.bindNull(1);
			} else {
				// The int id is widened to long, so any int value is kept exactly.
				stmt.bindLong(1, num.intValue());
			}
			String str = remote.remoteName;
			if (str == null) {
				stmt.bindNull(2);
			} else {
				stmt.bindText(2, str);
			}
			String str2 = remote.remoteType;
			if (str2 == null) {
				stmt.bindNull(3);
			} else {
				stmt.bindText(3, str2);
			}
			String str3 = remote.remoteIp;
			if (str3 == null) {
				stmt.bindNull(4);
			} else {
				stmt.bindText(4, str3);
			}
			String str4 = remote.blueToothDeviceMac;
			if (str4 == null) {
				stmt.bindNull(5);
			} else {
				stmt.bindText(5, str4);
			}
			Long l2 = remote.lastUsed;
			if (l2 == null) {
				stmt.bindNull(6);
			} else {
				// The Long is unboxed; the null check above keeps this from throwing.
				stmt.bindLong(6, l2);
			}
			Integer num2 = remote.id;
			if (num2 == null) {
				stmt.bindNull(7);
			} else {
				stmt.bindLong(7, num2.intValue());
			}
			break;
		}

		default:
		{
			RecentRemote remote = (RecentRemote) o;

			Integer num = remote.id;
			if (num == null) {
				stmt.bindNull(1);
			} else {
				stmt.bindLong(1, num.intValue());
			}
			String str = remote.remoteName;
			if (str == null) {
				stmt.bindNull(2);
			} else {
				stmt.bindText(2, str);
			}
			String str2 = remote.remoteType;
			if (str2 == null) {
				stmt.bindNull(3);
			} else {
				stmt.bindText(3, str2);
			}
			String str3 = remote.remoteIp;
			if (str3 == null) {
				stmt.bindNull(4);
			} else {
				stmt.bindText(4, str3);
			}
			String str4 = remote.blueToothDeviceMac;
			if (str4 == null) {
				stmt.bindNull(5);
			} else {
				stmt.bindText(5, str4);
			}
			Long l2 = remote.lastUsed;
			if (l2 == null) {
				stmt.bindNull(6);
			} else {
				stmt.bindLong(6, l2);
			}
			Integer num2 = remote.id;
			if (num2 == null) {
				stmt.bindNull(7);
			} else {
				stmt.bindLong(7, num2.intValue());
			}
			break;
		}
	}
}

	@Override
	public final String createQuery() {
		String str2;
		switch (this.kind) {
		case 0:
			
		  // OR ABORT stops the statement on a constraint violation and undoes its changes.
		  // SQLite's default conflict handling is also ABORT, so both queries behave alike.
		  str2 = "UPDATE OR ABORT `recent_remotes` SET `id` = ?,`remoteName` = ?,`remoteType` = ?,`remoteIp` = ?,`blueToothDeviceMac` = ?,`lastUsed` = ? WHERE `id` = ?";
			break;

		default:
		str2 = "UPDATE `recent_remotes` SET `id` = ?,`remoteName` = ?,`remoteType` = ?,`remoteIp` = ?,`blueToothDeviceMac` = ?,`lastUsed` = ? WHERE `id` = ?";
		}
		return str2;
	}

	/**
	 * 0 selects UPDATE OR ABORT, and any other value selects the plain UPDATE.
	 */
	public final int kind;
}

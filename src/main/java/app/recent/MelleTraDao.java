/*
 * Keeps the Room database together with the recent_remotes write helpers: an update adapter of
 * kind 0 and an upsert adapter.
 */
package app.recent;

import com.zalnovex.universal.tv.remote.data.db.RemoteDatabase_Impl;
import androidx.room.EntityUpsertAdapter;
public final class MelleTraDao {
	public final RemoteDatabase_Impl database;
	public final MelleTraUpdateAdapter updateAdapter;
	public final EntityUpsertAdapter<Object> upsertAdapter;


	public MelleTraDao(RemoteDatabase_Impl __db) {

		super();

		this.database = __db;
	
		// Kind 0 selects the UPDATE OR ABORT query.
		this.updateAdapter = 
		new MelleTraUpdateAdapter(0);
	
		
		// Pairs RecentRemoteInsertAdapter(8) with the kind 1 update adapter, which uses the plain UPDATE.
		this.upsertAdapter = new EntityUpsertAdapter<>(
		new RecentRemoteInsertAdapter(8), 

		new MelleTraUpdateAdapter(1));
	 
	}
}

package app.recent;

import com.zalnovex.universal.tv.remote.data.db.RemoteDatabase_Impl;
import app.ads.bridge.DelegateWrapper;
import app.adapters.EntityAdapter;

public final class MelleTraDao {
	public final RemoteDatabase_Impl database;
	public final MelleTraUpdateAdapter updateAdapter;
	public final DelegateWrapper upsertAdapter;


	public MelleTraDao(RemoteDatabase_Impl __db) {

		super();

		this.database = __db;
	
		// Kind 0 selects the UPDATE OR ABORT query.
		this.updateAdapter = 
		new MelleTraUpdateAdapter(0);
	
		
		// Pairs EntityAdapter(8) with the kind 1 update adapter, which uses the plain UPDATE.
		this.upsertAdapter = new DelegateWrapper(
		new EntityAdapter(8), 

		new MelleTraUpdateAdapter(1));
	 
	}
}

/*
 * Configures the Room database behind recent_remotes. It builds the open delegate and an
 * invalidation tracker for that table, declares no auto-migrations or auto-migration specs, and
 * reports that the DAO needs no type converters. The DAO itself is created lazily on the first
 * remoteDao call and then reused, so all callers share one instance.
 */
package com.zalnovex.universal.tv.remote.data.db;

import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.JvmClassMappingKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.recent.MelleTraDao;

public final class RemoteDatabase_Impl extends RemoteDatabase {

    public volatile MelleTraDao _remoteDao;

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        final RoomOpenDelegate _openHelper = new RemoteDatabaseOpenDelegate(this);
        return _openHelper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _typeConverters = new HashMap<>(0);
        final HashMap _viewTables = new HashMap<>(0);
          // Both maps are empty, so the tracker covers only the recent_remotes table, with no view
          // tables.
          return new InvalidationTracker(this,
                  _typeConverters, _viewTables, "recent_remotes");
    }

    @Override
    public final List createAutoMigrations(final Map autoMigrationSpecs) {
        List mMigrations = new ArrayList<>();
        return mMigrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        final Set _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map getRequiredTypeConverterClasses() {
        final Map _typeConvertersMap = new HashMap<>();
        // An empty list for the DAO's Kotlin class means the DAO requires no type converters.
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(MelleTraDao.class), Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    /** Called by the open delegate once the database is open: Room starts tracking table changes. */
    public void onConnectionOpened(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    /** Empties recent_remotes. */
    @Override
    public void clearAllTables() {
        performClear(false, "recent_remotes");
    }

    // Lazily creates the DAO once, guarded by double-checked locking
    @Override
    public final MelleTraDao remoteDao() {
        // Lock-free fast path; because the field is volatile, a DAO published by another thread is
        // seen fully constructed.
        if (_remoteDao != null) {
            return _remoteDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so that two threads which both saw null still
                // create only one DAO.
                if(_remoteDao == null) {
                    _remoteDao = new MelleTraDao(this);
                }
                return _remoteDao;
            }
        }
    }
}

package com.zalnovex.universal.tv.remote.data.db;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.zalnovex.universal.tv.remote.data.db.RemoteDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Creates and checks the schema of Tv_Remote_App.db (version 1): the recent_remotes table and
 * Room's master table.
 */
public final class RemoteDatabaseOpenDelegate extends RoomOpenDelegate {
    private static final String IDENTITY_HASH = "5f1c3a9e7b2d4c6e8a0b1d3f5e7a9c2b";

    private final RemoteDatabase_Impl database;

    public RemoteDatabaseOpenDelegate(RemoteDatabase_Impl database) {
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recent_remotes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `remoteName` TEXT, `remoteType` TEXT, `remoteIp` TEXT, `blueToothDeviceMac` TEXT, `lastUsed` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recent_remotes`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        database.onConnectionOpened(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        Map<String, TableInfo.Column> columns = new HashMap<>();
        columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("remoteName", new TableInfo.Column("remoteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("remoteType", new TableInfo.Column("remoteType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("remoteIp", new TableInfo.Column("remoteIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("blueToothDeviceMac", new TableInfo.Column("blueToothDeviceMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo("recent_remotes", columns, new HashSet<>(), new HashSet<>());
        TableInfo existing = TableInfo.read(connection, "recent_remotes");
        if (!expected.equals(existing)) {
            return new ValidationResult(false, "recent_remotes(app.entity.RecentRemote).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new ValidationResult(true, null);
    }
}

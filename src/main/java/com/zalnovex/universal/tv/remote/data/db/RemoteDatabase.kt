/*
 * Room database exposing one DAO, with a volatile shared instance and a lock object in its
 * companion.
 */
package com.zalnovex.universal.tv.remote.data.db

import androidx.room.RoomDatabase
import app.recent.MelleTraDao

abstract class RemoteDatabase : RoomDatabase() {
    abstract fun remoteDao(): MelleTraDao


    companion object {
        @Volatile
        @JvmField
        var instance: RemoteDatabase? = null
        @JvmField
        val lock = Any()


    }
}

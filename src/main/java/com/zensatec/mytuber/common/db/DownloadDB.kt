/*
 * Room database that holds the ItemDownload table in a file named WTuberDownloadDB, built lazily
 * as a process-wide singleton. getDatabase uses double-checked locking on the class.
 * allowMainThreadQueries lets callers query on the UI thread. fallbackToDestructiveMigration
 * rebuilds the tables when the schema version changes and no migration is given.
 */
package com.zensatec.mytuber.common.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(exportSchema = true, version = 1, entities = [ItemDownloadEntity::class])
abstract class DownloadDB : RoomDatabase() {
    abstract fun getItemDownloadDao(): ItemDownloadDAO

    fun itemDownloadDao(): ItemDownloadDAO = getItemDownloadDao()

    companion object {

        // The generated getter is synchronized. getDatabase's outer null check goes through it
        // before taking the class lock.
        @get:Synchronized
        private var instance: DownloadDB? = null
        private fun getInstance(): DownloadDB? {
            return instance
        }

        private fun setInstance(instance: DownloadDB?) {
            Companion.instance = instance
        }

        // After this, the next getDatabase call builds a new instance. The old instance is not
        // closed here.
        fun clearInstance() {
            setInstance(null)
        }

        fun getDatabase(context: Context): DownloadDB? {
            if (getInstance() == null) {
                synchronized(DownloadDB::class) {
                    if (getInstance() == null) {
                        instance = Room.databaseBuilder(
                            context, DownloadDB::class.java, "WTuberDownloadDB"
                        ).allowMainThreadQueries().fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return instance
        }
    }
}

/*
 * Room database for ItemHideEntity rows, built lazily as a singleton. It uses double-checked
 * locking, allows main-thread queries and uses destructive migration.
 */
package com.zensatec.mytuber.common.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.zensatec.mytuber.common.HideVideoUtil

@Database(exportSchema = true, version = 1, entities = [ItemHideEntity::class])
abstract class HideVideoDB : RoomDatabase() {
    abstract fun getItemHideDao(): ItemHideDao

    companion object {

        /**
         * The private setter keeps writes inside this companion. clearInstance resets it, so the
         * next getDatabase builds again, which lets a changed galleryDbDir take effect.
         */
        @get:Synchronized
        var instance: HideVideoDB? = null
            private set

        fun clearInstance() {
            instance = null
        }

        fun getDatabase(context: Context): HideVideoDB? {
            if (instance == null) {
                synchronized(HideVideoDB::class) {
                    // The file location comes from HideVideoUtil.galleryDbDir instead of a
                    // fixed name. A different directory therefore opens a different database.
                    if (instance == null) instance = Room.databaseBuilder(
                        context, HideVideoDB::class.java,
                        HideVideoUtil.galleryDbDir
                    ).allowMainThreadQueries().fallbackToDestructiveMigration()
                        .build()
                }
            }
            return instance
        }
    }
}

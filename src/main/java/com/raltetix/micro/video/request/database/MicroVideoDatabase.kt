/*
 * Provides one shared Room database that stores MicroVideoDetailBean rows and exposes them through
 * a HaveSeenDao. Callers get it through getDatabase, which builds it on first use.
 */
package com.raltetix.micro.video.request.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean
import com.raltetix.request.database.Converters

/**
 * Raising the version without a migration makes Room drop and recreate the tables, because of the
 * destructive fallback set below.
 */
@Database(entities = arrayOf(MicroVideoDetailBean::class), version = 6, exportSchema = false)
@TypeConverters(Converters::class)
abstract class MicroVideoDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var INSTANCE: MicroVideoDatabase? = null

        fun getDatabase(context: Context): MicroVideoDatabase {
            // The fast path returns without locking once the database is built. The second read
            // inside synchronized stops two threads from each building a database.
            val db: MicroVideoDatabase? = INSTANCE
            if (db != null) {
                return db
            }
            return synchronized(this) {
                // Ensure that it's initialized only once.
                val db: MicroVideoDatabase? = INSTANCE
                db ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): MicroVideoDatabase {
            return Room.databaseBuilder(
                context,
                MicroVideoDatabase::class.java, "qiancheng_bd"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    abstract fun videoDao(): HaveSeenDao
}

/*
 * Declares the Room database holding search history, read-article ids, verification search history
 * and seen-article tables, with Calendar columns stored through Converters. Callers obtain one
 * shared instance through getInstance, which builds it on first use and then hands out its DAOs.
 */
package com.raltetix.request.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.raltetix.request.bean.ArticleHaveSeenItem
import com.raltetix.request.bean.ReadArticleId
import com.raltetix.request.bean.SearchHistoryItem
import com.raltetix.request.bean.SearchVerificationHistoryItem
import com.raltetix.request.database.dao.ArticleHaveSeenDao
import com.raltetix.request.database.dao.ReadArticleDao
import com.raltetix.request.database.dao.SearchHistoryDao
import com.raltetix.request.database.dao.SearchVerificationDao

@Database(
    entities = [SearchHistoryItem::class, ReadArticleId::class, SearchVerificationHistoryItem::class, ArticleHaveSeenItem::class],
    version = 5, exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract val readArticleDao: ReadArticleDao

    abstract fun searchVerificationDao(): SearchVerificationDao

    abstract fun articleHaveSeenDao(): ArticleHaveSeenDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the volatile field is read without the lock, then rechecked
            // inside it, so concurrent first calls build only one database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java, "qiancheng_bd"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}

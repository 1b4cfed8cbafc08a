/*
 * Abstract Room database base whose DAO accessors Room implements for a database that extends it.
 * Each accessor returns the DAO for one feature's stored data, and RoomModule calls them to supply
 * the DAOs to dependency injection.
 */
package li.yapp.sdk.core.data.db

import androidx.room.RoomDatabase
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YappliAnalyticsDataDao

abstract class RoomDatabaseConfiguration : RoomDatabase() {
    abstract fun barcodeReaderHistoryDao(): BarcodeReaderHistoryDao

    abstract fun searchBarHistoryDao(): SearchBarHistoryDao

    abstract fun newsSearchHistoryDao(): NewsSearchHistoryDao

    abstract fun bookReaderLocalStateDao(): BookReaderLocalStateDao

    abstract fun yappliAnalyticsDataDao(): YappliAnalyticsDataDao
}

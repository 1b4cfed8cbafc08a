/*
 * Builds the concrete database Room uses: DAOs made on first use, an open helper that creates the
 * five tables, and an invalidation tracker over the same tables. Room asks for the open helper
 * while it initialises. When the helper opens the file, onOpen hands the connection to Room and
 * starts the tracker, and the DAOs then work through this database. TABLES and CREATE_TABLES must
 * name the same tables, since creation reads one list while clearing and change tracking read the
 * other.
 */
package li.yapp.sdk.core.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao_Impl
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao_Impl
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao_Impl
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao_Impl
import li.yapp.sdk.model.database.YappliAnalyticsDataDao_Impl

/**
 * What Room's annotation processor would generate for [RoomDatabaseConfiguration] (none runs in
 * this build); Room.databaseBuilder finds this class by its name. The tables are those of the
 * entities. Chosen here: schema version 1 with no migrations, and a plain open-helper callback
 * instead of RoomOpenHelper, so there is no room_master_table identity check.
 */
class RoomDatabaseConfiguration_Impl : RoomDatabaseConfiguration() {
    /**
     * Each DAO is built from this database on its first access, and every later call of its
     * accessor returns that same instance.
     */
    private val barcodeReaderHistory by lazy { BarcodeReaderHistoryDao_Impl(this) }
    private val searchBarHistory by lazy { SearchBarHistoryDao_Impl(this) }
    private val newsSearchHistory by lazy { NewsSearchHistoryDao_Impl(this) }
    private val bookReaderLocalState by lazy { BookReaderLocalStateDao_Impl(this) }
    private val yappliAnalyticsData by lazy { YappliAnalyticsDataDao_Impl(this) }

    override fun barcodeReaderHistoryDao() = barcodeReaderHistory

    override fun searchBarHistoryDao() = searchBarHistory

    override fun newsSearchHistoryDao() = newsSearchHistory

    override fun bookReaderLocalStateDao() = bookReaderLocalState

    override fun yappliAnalyticsDataDao() = yappliAnalyticsData

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // Runs only for a file that has no database yet, executing the statements in
                    // list order.
                    override fun onCreate(db: SupportSQLiteDatabase) = CREATE_TABLES.forEach(db::execSQL)

                    // Not reached at version 1, since a new file goes through onCreate instead; as
                    // written it would leave every table as it is.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // Runs on each open, after onCreate for a new file; the connection is kept
                        // in mDatabase before the tracker is set up on it.
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                    }
                }).build(),
        )

    /**
     * Only the tables named in TABLES are tracked, so changes to a table left out of that list
     * would not reach observers.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    override fun clearAllTables() = runInTransaction(Runnable {
        // Only rows are deleted, all in one transaction, so the tables and their AUTOINCREMENT
        // counters remain.
        TABLES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") }
    })

    private companion object {
        val TABLES = arrayOf(
            "barcode_reader_history", "search_bar_history", "news_search_history",
            "book_reader_local_state", "yappli_analytics_data",
        )
        // book_reader_local_state is keyed by its text id; every other table has an AUTOINCREMENT
        // integer id.
        val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `barcode_reader_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completion` TEXT NOT NULL, `result` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `search_bar_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `keyword` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `news_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `book_reader_local_state` (`id` TEXT NOT NULL, `hash` INTEGER NOT NULL, `initial_position` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `yappli_analytics_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_json` TEXT NOT NULL, `timestamp` TEXT NOT NULL)",
        )
    }
}

/*
 * Makes each DAO of RoomDatabaseConfiguration available in Hilt's singleton component by calling
 * the matching accessor on an injected database. Because the database is only a parameter here,
 * the graph has to bind RoomDatabaseConfiguration for these providers to resolve. None of the
 * providers is scoped, so each injection asks the database for its DAO again rather than reusing a
 * cached one.
 */
package li.yapp.sdk.core.data.db.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YappliAnalyticsDataDao

@Module
@InstallIn(SingletonComponent::class)
class RoomModule {
    @Provides
    fun provideBarcodeReaderHistoryDao(db: RoomDatabaseConfiguration): BarcodeReaderHistoryDao =
        db.barcodeReaderHistoryDao()

    @Provides
    fun provideSearchBarHistoryDao(db: RoomDatabaseConfiguration): SearchBarHistoryDao =
        db.searchBarHistoryDao()

    @Provides
    fun provideNewsSearchHistoryDao(db: RoomDatabaseConfiguration): NewsSearchHistoryDao =
        db.newsSearchHistoryDao()

    @Provides
    fun provideBookReaderLocalStateDao(db: RoomDatabaseConfiguration): BookReaderLocalStateDao =
        db.bookReaderLocalStateDao()

    @Provides
    fun provideYappliAnalyticsDataDao(db: RoomDatabaseConfiguration): YappliAnalyticsDataDao =
        db.yappliAnalyticsDataDao()
}

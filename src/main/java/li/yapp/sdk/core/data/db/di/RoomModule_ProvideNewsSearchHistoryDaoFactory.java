/*
 * Dagger factory for NewsSearchHistoryDao that forwards to the module's provide method. It stores
 * the module and a provider of the database, and at each get() it pulls a database from that
 * provider and returns the module's DAO. The static helper throws if that DAO is null.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;

public final class RoomModule_ProvideNewsSearchHistoryDaoFactory implements Factory<NewsSearchHistoryDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> dbProvider;

  public RoomModule_ProvideNewsSearchHistoryDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NewsSearchHistoryDao get() {
    // Nothing is cached here; each call goes to the provider and the module again.
    return provideNewsSearchHistoryDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideNewsSearchHistoryDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> dbProvider) {
    return new RoomModule_ProvideNewsSearchHistoryDaoFactory(module, dbProvider);
  }

  public static NewsSearchHistoryDao provideNewsSearchHistoryDao(RoomModule instance, RoomDatabaseConfiguration db) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsSearchHistoryDao(db));
  }
}

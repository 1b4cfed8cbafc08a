/*
 * Dagger factory for SearchBarHistoryDao. It holds only the module and a database provider. At
 * every get() it asks the provider for the database and lets the module's provide method build the
 * DAO from it. The static helper turns a null DAO into an exception.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao;

public final class RoomModule_ProvideSearchBarHistoryDaoFactory implements Factory<SearchBarHistoryDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> dbProvider;

  public RoomModule_ProvideSearchBarHistoryDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchBarHistoryDao get() {
    // Because the provider is asked at each call, building the factory needs no database yet.
    return provideSearchBarHistoryDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideSearchBarHistoryDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> dbProvider) {
    return new RoomModule_ProvideSearchBarHistoryDaoFactory(module, dbProvider);
  }

  public static SearchBarHistoryDao provideSearchBarHistoryDao(RoomModule instance, RoomDatabaseConfiguration db) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchBarHistoryDao(db));
  }
}

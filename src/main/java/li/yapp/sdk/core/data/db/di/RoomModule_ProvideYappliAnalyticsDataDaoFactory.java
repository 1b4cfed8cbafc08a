/*
 * Dagger factory for YappliAnalyticsDataDao. Construction keeps the module and a database
 * provider. Each get() takes a database from the provider and returns what the module's provide
 * method makes of it, passed through a check that throws on null.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;

public final class RoomModule_ProvideYappliAnalyticsDataDaoFactory implements Factory<YappliAnalyticsDataDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> dbProvider;

  public RoomModule_ProvideYappliAnalyticsDataDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public YappliAnalyticsDataDao get() {
    // No instance is kept, so sharing a DAO across calls is up to the provider and the module.
    return provideYappliAnalyticsDataDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideYappliAnalyticsDataDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> dbProvider) {
    return new RoomModule_ProvideYappliAnalyticsDataDaoFactory(module, dbProvider);
  }

  public static YappliAnalyticsDataDao provideYappliAnalyticsDataDao(RoomModule instance, RoomDatabaseConfiguration db) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideYappliAnalyticsDataDao(db));
  }
}

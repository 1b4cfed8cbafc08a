/*
 * Dagger factory for BookReaderLocalStateDao. The constructor and create only keep the module and
 * the database provider. Each get() fetches the database from the provider at that moment and
 * hands it to the module's provide method through the static helper, which fails on a null result.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;

public final class RoomModule_ProvideBookReaderLocalStateDaoFactory implements Factory<BookReaderLocalStateDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> dbProvider;

  public RoomModule_ProvideBookReaderLocalStateDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookReaderLocalStateDao get() {
    // The database is fetched here rather than at construction, so the factory can exist before
    // any database does.
    return provideBookReaderLocalStateDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideBookReaderLocalStateDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> dbProvider) {
    return new RoomModule_ProvideBookReaderLocalStateDaoFactory(module, dbProvider);
  }

  public static BookReaderLocalStateDao provideBookReaderLocalStateDao(RoomModule instance, RoomDatabaseConfiguration db) {
    // A null from the module ends in a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBookReaderLocalStateDao(db));
  }
}

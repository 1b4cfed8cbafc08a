/*
 * Dagger factory that yields a BarcodeReaderHistoryDao by calling the module's provide method with
 * the database its provider supplies. Construction only stores the module and the provider. get()
 * asks the provider again on every call and passes the result through the static provide method,
 * which rejects a null DAO.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;

public final class RoomModule_ProvideBarcodeReaderHistoryDaoFactory implements Factory<BarcodeReaderHistoryDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> dbProvider;

  public RoomModule_ProvideBarcodeReaderHistoryDaoFactory(RoomModule module,
      Provider<RoomDatabaseConfiguration> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BarcodeReaderHistoryDao get() {
    // No DAO is kept here, so whether repeated calls share one depends on the provider and the
    // module.
    return provideBarcodeReaderHistoryDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideBarcodeReaderHistoryDaoFactory create(RoomModule module,
      Provider<RoomDatabaseConfiguration> dbProvider) {
    return new RoomModule_ProvideBarcodeReaderHistoryDaoFactory(module, dbProvider);
  }

  public static BarcodeReaderHistoryDao provideBarcodeReaderHistoryDao(RoomModule instance, RoomDatabaseConfiguration db) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeReaderHistoryDao(db));
  }
}

/*
 * Supplies the app's Room database: get() passes the injected Context to
 * ApplicationModule.provideRoom, which builds a RoomDatabaseConfiguration on the file named
 * yappli_database. The factory keeps nothing, so each direct get() builds another database object
 * on that same file; the module method's @Singleton keeps the app to one.
 */
package li.yapp.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;

public final class ApplicationModule_ProvideRoomFactory implements Factory<RoomDatabaseConfiguration> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRoomFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDatabaseConfiguration get() {
    return provideRoom(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRoomFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRoomFactory(module, contextProvider);
  }

  public static RoomDatabaseConfiguration provideRoom(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoom(context));
  }
}

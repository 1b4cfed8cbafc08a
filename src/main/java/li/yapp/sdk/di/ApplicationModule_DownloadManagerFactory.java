/*
 * Supplies the system DownloadManager by passing the injected Context to
 * ApplicationModule.downloadManager, which looks it up with getSystemService. The factory caches
 * nothing, so each get() repeats the lookup; the static downloadManager method makes the same call
 * without a factory.
 */
package li.yapp.sdk.di;

import android.content.Context;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_DownloadManagerFactory implements Factory<DownloadManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_DownloadManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    return downloadManager(module, contextProvider.get());
  }

  public static ApplicationModule_DownloadManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_DownloadManagerFactory(module, contextProvider);
  }

  /**
   * The Kotlin cast in the module already fails on a null service, so this null check is a second
   * guard.
   */
  public static DownloadManager downloadManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.downloadManager(context));
  }
}

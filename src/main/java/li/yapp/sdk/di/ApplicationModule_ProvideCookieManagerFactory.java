/*
 * Supplies the process-wide CookieManager through ApplicationModule.provideCookieManager, which
 * takes no inputs, so the factory holds only the module. Every get() returns
 * CookieManager.getInstance(), which is the same object each time even though the binding has no
 * scope.
 */
package li.yapp.sdk.di;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCookieManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return provideCookieManager(module);
  }

  public static ApplicationModule_ProvideCookieManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
  }
}

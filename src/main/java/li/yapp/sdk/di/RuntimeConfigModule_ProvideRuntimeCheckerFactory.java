/*
 * Supplies a RuntimeChecker: get() passes the injected Context to
 * RuntimeConfigModule.provideRuntimeChecker, which returns a new checker object on every call. The
 * checker holds only the context, and isCloudMessagingAvailable is true only when Play services
 * report SUCCESS and at least one FirebaseApp is initialized. Both checks run again on each call.
 */
package li.yapp.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.util.RuntimeChecker;

public final class RuntimeConfigModule_ProvideRuntimeCheckerFactory implements Factory<RuntimeChecker> {
  private final RuntimeConfigModule module;

  private final Provider<Context> contextProvider;

  public RuntimeConfigModule_ProvideRuntimeCheckerFactory(RuntimeConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RuntimeChecker get() {
    return provideRuntimeChecker(module, contextProvider.get());
  }

  public static RuntimeConfigModule_ProvideRuntimeCheckerFactory create(RuntimeConfigModule module,
      Provider<Context> contextProvider) {
    return new RuntimeConfigModule_ProvideRuntimeCheckerFactory(module, contextProvider);
  }

  public static RuntimeChecker provideRuntimeChecker(RuntimeConfigModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeChecker(context));
  }
}

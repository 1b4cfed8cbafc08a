/*
 * Supplies the IoDispatcher-qualified dispatcher by calling CoroutineModule.providesIoDispatcher,
 * which returns Dispatchers.IO. The factory has no inputs and holds only the module; because
 * Dispatchers.IO is one shared object, every get() returns the same dispatcher even though the
 * binding is unscoped.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvidesIoDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static CoroutineModule_ProvidesIoDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}

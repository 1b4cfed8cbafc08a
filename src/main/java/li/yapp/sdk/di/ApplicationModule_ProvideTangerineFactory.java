/*
 * Supplies the YLTangerine features through ApplicationModule.provideTangerine, which returns
 * YLTangerine.resolve() and needs no inputs. The factory caches nothing; the @Singleton on the
 * module method is what makes resolve() run once per component.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import li.yapp.sdk.support.YLTangerine;

public final class ApplicationModule_ProvideTangerineFactory implements Factory<YLTangerine> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTangerineFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public YLTangerine get() {
    return provideTangerine(module);
  }

  public static ApplicationModule_ProvideTangerineFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTangerineFactory(module);
  }

  public static YLTangerine provideTangerine(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTangerine());
  }
}

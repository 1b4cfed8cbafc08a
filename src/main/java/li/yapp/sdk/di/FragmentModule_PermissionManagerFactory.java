/*
 * Supplies a fragment's PermissionManager: get() reads the current Fragment from its provider and
 * passes it to FragmentModule.permissionManager, which constructs PermissionManager(fragment).
 * Each call here makes a new manager bound to that fragment; only the @FragmentScoped on the
 * module method limits it to one per fragment.
 */
package li.yapp.sdk.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;

public final class FragmentModule_PermissionManagerFactory implements Factory<PermissionManager> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public FragmentModule_PermissionManagerFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PermissionManager get() {
    return permissionManager(module, fragmentProvider.get());
  }

  public static FragmentModule_PermissionManagerFactory create(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    return new FragmentModule_PermissionManagerFactory(module, fragmentProvider);
  }

  /**
   * A constructor call cannot return null, so with the module's current body this check never
   * fails.
   */
  public static PermissionManager permissionManager(FragmentModule instance, Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.permissionManager(fragment));
  }
}

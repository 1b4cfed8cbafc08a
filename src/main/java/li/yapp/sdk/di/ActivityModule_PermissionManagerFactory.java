/*
 * Supplies a PermissionManager for an activity: get() reads the current Activity from its provider
 * and passes it to ActivityModule.permissionManager, and the static permissionManager method wraps
 * that call in a null check. The factory keeps no instance, so each get() asks the module again.
 */
package li.yapp.sdk.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;

public final class ActivityModule_PermissionManagerFactory implements Factory<PermissionManager> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public ActivityModule_PermissionManagerFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionManager get() {
    return permissionManager(module, activityProvider.get());
  }

  public static ActivityModule_PermissionManagerFactory create(ActivityModule module,
      Provider<Activity> activityProvider) {
    return new ActivityModule_PermissionManagerFactory(module, activityProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so injectors never receive a null
   * manager.
   */
  public static PermissionManager permissionManager(ActivityModule instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.permissionManager(activity));
  }
}

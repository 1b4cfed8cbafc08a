/*
 * Builds LocationManager objects from one injected value and two caller-supplied ones. Only the
 * LocationRepository comes from a provider; the PermissionManager and the settings-check launcher
 * are passed to get. Because get takes arguments, this class does not implement Factory, and
 * LocationManager_Factory_Impl adapts it to LocationManager.Factory.
 */
package li.yapp.sdk.core.presentation;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import javax.inject.Provider;

import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher;

public final class LocationManager_Factory {

  public final Provider<LocationRepository> repositoryProvider;

  public LocationManager_Factory(Provider<LocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is fetched from its provider again on each call, while the two arguments are
   * passed through unchanged.
   */
  public LocationManager get(PermissionManager permissionManager, SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult> outCheckSettings) {
    return newInstance((LocationRepository) repositoryProvider.get(), permissionManager, outCheckSettings);
  }

  public static LocationManager_Factory create(
      Provider<LocationRepository> repositoryProvider) {
    return new LocationManager_Factory(repositoryProvider);
  }

  public static LocationManager newInstance(LocationRepository repository,
      PermissionManager permissionManager,
      SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult> outCheckSettings) {
    return new LocationManager(repository, permissionManager, outCheckSettings);
  }
}

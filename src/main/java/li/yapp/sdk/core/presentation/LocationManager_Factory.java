package li.yapp.sdk.core.presentation;

import f.k_2;

import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher;

/**
 * Only the repository comes from a provider. permissionManager and outCheckSettings are supplied
 * by the caller on each get(), which is why this class exposes no no-argument get().
 */
public final class LocationManager_Factory {

  public final ba.a_2 repositoryProvider;

  public LocationManager_Factory(ba.a_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new LocationManager is built on every call.
   */
  public LocationManager get(PermissionManager permissionManager, SynchronousActivityResultLauncher<k_2, f.a_2> outCheckSettings) {
    return newInstance((LocationRepository) repositoryProvider.get(), permissionManager, outCheckSettings);
  }

  public static LocationManager_Factory create(
      ba.a_2 repositoryProvider) {
    return new LocationManager_Factory(repositoryProvider);
  }

  public static LocationManager newInstance(LocationRepository repository,
      PermissionManager permissionManager,
      SynchronousActivityResultLauncher<k_2, f.a_2> outCheckSettings) {
    return new LocationManager(repository, permissionManager, outCheckSettings);
  }
}

package li.yapp.sdk.core.presentation;

import G9.e_2;

import f.k_2;

import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher;

/**
 * Adapts LocationManager_Factory to LocationManager.Factory. create forwards both arguments
 * unchanged.
 */
public final class LocationManager_Factory_Impl implements LocationManager.Factory {
  public final LocationManager_Factory delegateFactory;

  public LocationManager_Factory_Impl(LocationManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LocationManager create(PermissionManager permissionManager,
      SynchronousActivityResultLauncher<k_2, f.a_2> outCheckSettings) {
    return delegateFactory.get(permissionManager, outCheckSettings);
  }

  /**
   * createFactoryProvider and create build the same kind of wrapper. Each call makes a new Impl.
   */
  public static e_2 createFactoryProvider(
      LocationManager_Factory delegateFactory) {
    return new G9.c_2(new LocationManager_Factory_Impl(delegateFactory));
  }

  public static ba.a_2 create(LocationManager_Factory delegateFactory) {
    return new G9.c_2(new LocationManager_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts LocationManager_Factory to the LocationManager.Factory interface by forwarding create to
 * the delegate's get with the same two arguments. Both static methods wrap one new adapter in an
 * InstanceFactory, so every get on the returned provider yields that same adapter object.
 */
package li.yapp.sdk.core.presentation;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher;

public final class LocationManager_Factory_Impl implements LocationManager.Factory {
  public final LocationManager_Factory delegateFactory;

  public LocationManager_Factory_Impl(LocationManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LocationManager create(PermissionManager permissionManager,
      SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult> outCheckSettings) {
    // Adds no logic of its own; a fresh LocationManager comes from the delegate on every call.
    return delegateFactory.get(permissionManager, outCheckSettings);
  }

  /**
   * Same result as create below, but typed as dagger.internal.Provider instead of
   * javax.inject.Provider for callers that need that type.
   */
  public static dagger.internal.Provider<LocationManager.Factory> createFactoryProvider(
      LocationManager_Factory delegateFactory) {
    return InstanceFactory.<LocationManager.Factory>create(new LocationManager_Factory_Impl(delegateFactory));
  }

  public static Provider<LocationManager.Factory> create(LocationManager_Factory delegateFactory) {
    return InstanceFactory.<LocationManager.Factory>create(new LocationManager_Factory_Impl(delegateFactory));
  }
}

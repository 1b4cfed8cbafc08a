/*
 * Adapts HealthCareViewModel_Factory to the HealthCareViewModel.Factory interface, so code holding
 * that interface can create a ViewModel from just a screenUid. Both static methods wrap a new
 * adapter in an InstanceFactory, one typed as the javax Provider and one as Dagger's own Provider.
 * Each returns that same adapter on every get.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HealthCareViewModel_Factory_Impl implements HealthCareViewModel.Factory {
  public final HealthCareViewModel_Factory delegateFactory;

  public HealthCareViewModel_Factory_Impl(HealthCareViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HealthCareViewModel create(String screenUid) {
    return delegateFactory.get(screenUid);
  }

  public static Provider<HealthCareViewModel.Factory> create(HealthCareViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HealthCareViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HealthCareViewModel.Factory> createFactoryProvider(HealthCareViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HealthCareViewModel_Factory_Impl(delegateFactory));
  }
}

package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import G9.c_2;
import G9.e_2;

import ba.a_2;

public final class HealthCareViewModel_Factory_Impl implements HealthCareViewModel.Factory {
  public final HealthCareViewModel_Factory delegateFactory;

  public HealthCareViewModel_Factory_Impl(HealthCareViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Adapts the view model's Factory interface to the delegate, forwarding screenUid as given.
   */
  @Override
  public HealthCareViewModel create(String screenUid) {
    return delegateFactory.get(screenUid);
  }

  /**
   * Both creators wrap a new adapter around the same delegate and differ only in declared return
   * type.
   */
  public static a_2 create(HealthCareViewModel_Factory delegateFactory) {
    return new c_2(new HealthCareViewModel_Factory_Impl(delegateFactory));
  }

  public static e_2 createFactoryProvider(HealthCareViewModel_Factory delegateFactory) {
    return new c_2(new HealthCareViewModel_Factory_Impl(delegateFactory));
  }
}

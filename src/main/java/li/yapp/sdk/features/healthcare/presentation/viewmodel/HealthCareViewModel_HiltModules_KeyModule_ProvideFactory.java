/*
 * Dagger factory for the Boolean from HealthCareViewModel_HiltModules.KeyModule.provide; get boxes
 * that value.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import dagger.internal.Factory;

import app.healthcare.HealthCareViewModelFactoryHolder;

public final class HealthCareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HealthCareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the instance held in HealthCareViewModelFactoryHolder's static field instead of
    // building a new one.
    return HealthCareViewModelFactoryHolder.factory;
  }

  public static boolean provide() {
    return HealthCareViewModel_HiltModules.KeyModule.provide();
  }
}

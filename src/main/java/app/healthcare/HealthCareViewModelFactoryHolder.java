/*
 * Holds one eagerly created HealthCareViewModel key-module provide factory in a static field,
 * shared by every caller.
 */
package app.healthcare;

import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class HealthCareViewModelFactoryHolder {
    public static final HealthCareViewModel_HiltModules_KeyModule_ProvideFactory factory = new HealthCareViewModel_HiltModules_KeyModule_ProvideFactory();
}

/*
 * Holds one shared LegalViewModel Hilt key-module factory, created when the class is initialized.
 */
package app.legal;

import li.yapp.sdk.features.legal.presentation.LegalViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class LegalViewModelFactoryHolder {
    public static final LegalViewModel_HiltModules_KeyModule_ProvideFactory legalViewModelFactory = new LegalViewModel_HiltModules_KeyModule_ProvideFactory();
}

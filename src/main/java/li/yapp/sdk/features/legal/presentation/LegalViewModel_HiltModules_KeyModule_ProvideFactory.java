/*
 * Supplies the LegalViewModel key flag: get and provide both return KeyModule's constant true, and
 * create returns the instance held by LegalViewModelFactoryHolder.
 */
package li.yapp.sdk.features.legal.presentation;

import dagger.internal.Factory;

import app.legal.LegalViewModelFactoryHolder;

public final class LegalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return LegalViewModelFactoryHolder.legalViewModelFactory;
  }

  public static boolean provide() {
    return LegalViewModel_HiltModules.KeyModule.provide();
  }
}

/*
 * Exposes the key module's boolean through Dagger's Factory interface: get() and provide() both
 * delegate to KeyModule.provide(). create() returns the instance stored in
 * Form2ViewModelFactoryHolder.factory instead of building a new object.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel;

import dagger.internal.Factory;

import form2.binding.Form2ViewModelFactoryHolder;

public final class Form2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Form2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return Form2ViewModelFactoryHolder.factory;
  }

  public static boolean provide() {
    return Form2ViewModel_HiltModules.KeyModule.provide();
  }
}

/*
 * Keeps one shared instance of the view model's Hilt key-module provide factory, created when this
 * class loads.
 */
package form2.binding;

import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class Form2ViewModelFactoryHolder {
    public static final Form2ViewModel_HiltModules_KeyModule_ProvideFactory factory = new Form2ViewModel_HiltModules_KeyModule_ProvideFactory();
}

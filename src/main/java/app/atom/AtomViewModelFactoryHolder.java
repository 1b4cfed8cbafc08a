/*
 * Holds one eagerly created AtomViewModel key-module provide factory in a static field, shared by
 * every caller.
 */
package app.atom;

import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class AtomViewModelFactoryHolder {
    public static final AtomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AtomViewModel_HiltModules_KeyModule_ProvideFactory();
}

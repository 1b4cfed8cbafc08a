/*
 * Exposes the boolean from AtomViewModel_HiltModules.KeyModule.provide as a Factory of Boolean;
 * get boxes that value on each call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel;

import dagger.internal.Factory;

import app.atom.AtomViewModelFactoryHolder;

public final class AtomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static AtomViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Returns the instance held by AtomViewModelFactoryHolder, not a new factory, so all
        // callers of create share one object.
        return AtomViewModelFactoryHolder.INSTANCE;
    }

    public static boolean provide() {
        return AtomViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}

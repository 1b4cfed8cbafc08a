/*
 * Adapts AtomViewModel_Factory to the AtomViewModel.Factory interface by holding one delegate and
 * forwarding each create call to its get method with the same string. The static create methods
 * wrap a new adapter in an InstanceFactory so it can be injected as a provider.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AtomViewModel_Factory_Impl implements AtomViewModel.Factory {
    /**
     * Set once in the constructor; every AtomViewModel created here goes through this delegate.
     */
    public final AtomViewModel_Factory delegateFactory;

    public AtomViewModel_Factory_Impl(AtomViewModel_Factory atomViewModel_Factory) {
        this.delegateFactory = atomViewModel_Factory;
    }

    /**
     * Both create methods wrap a fresh instance in an InstanceFactory, so each call returns a
     * separate wrapper.
     */
    public static Provider<AtomViewModel.Factory> create(AtomViewModel_Factory atomViewModel_Factory) {
        return InstanceFactory.create(new AtomViewModel_Factory_Impl(atomViewModel_Factory));
    }

    public static dagger.internal.Provider<AtomViewModel.Factory> createFactoryProvider(AtomViewModel_Factory atomViewModel_Factory) {
        // Same wrapper as create, typed as the dagger.internal Provider for callers that need that
        // type.
        return InstanceFactory.create(new AtomViewModel_Factory_Impl(atomViewModel_Factory));
    }

    @Override // li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel.Factory
    public AtomViewModel create(String str) {
        // Passes the string through unchanged; the delegate reads all the other dependencies from
        // its providers on each call.
        return this.delegateFactory.get(str);
    }
}

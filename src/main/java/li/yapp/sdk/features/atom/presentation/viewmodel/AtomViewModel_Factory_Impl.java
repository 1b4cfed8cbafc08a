package li.yapp.sdk.features.atom.presentation.viewmodel;

import inject.FactoryProvider;
import inject.Provider;

import provider.DependencyProvider;

/**
 * Adapts AtomViewModel_Factory to the AtomViewModel.Factory interface.
 */
public final class AtomViewModel_Factory_Impl implements AtomViewModel.Factory {
    public final AtomViewModel_Factory delegateFactory;

    public AtomViewModel_Factory_Impl(AtomViewModel_Factory atomViewModel_Factory) {
        this.delegateFactory = atomViewModel_Factory;
    }

    /**
     * Both create methods wrap a fresh instance in a FactoryProvider, so each call returns a
     * separate wrapper.
     */
    public static DependencyProvider create(AtomViewModel_Factory atomViewModel_Factory) {
        return new FactoryProvider(new AtomViewModel_Factory_Impl(atomViewModel_Factory));
    }

    public static Provider createFactoryProvider(AtomViewModel_Factory atomViewModel_Factory) {
        return new FactoryProvider(new AtomViewModel_Factory_Impl(atomViewModel_Factory));
    }

    @Override // li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel.Factory
    public AtomViewModel create(String str) {
        return this.delegateFactory.get(str);
    }
}

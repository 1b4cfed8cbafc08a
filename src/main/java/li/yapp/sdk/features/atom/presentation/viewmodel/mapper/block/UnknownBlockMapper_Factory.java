package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import inject.Provider;

import android.content.res.Resources;

import provider.DependencyProvider;

/**
 * Builds an UnknownBlockMapper, whose only dependency is Resources.
 */
public final class UnknownBlockMapper_Factory implements Provider {
    public final DependencyProvider resourcesProvider;

    public UnknownBlockMapper_Factory(DependencyProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static UnknownBlockMapper_Factory create(DependencyProvider resourcesProvider) {
        return new UnknownBlockMapper_Factory(resourcesProvider);
    }

    public static UnknownBlockMapper newInstance(Resources resources) {
        return new UnknownBlockMapper(resources);
    }

    @Override // inject.Provider
    public UnknownBlockMapper get() {
        // Resolves Resources again and builds a new mapper on each call.
        return newInstance((Resources) this.resourcesProvider.get());
    }
}

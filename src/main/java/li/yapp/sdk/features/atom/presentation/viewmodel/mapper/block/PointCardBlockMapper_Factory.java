package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import inject.Provider;

import android.content.res.Resources;

import provider.DependencyProvider;

/**
 * Builds a PointCardBlockMapper, whose only dependency is Resources.
 */
public final class PointCardBlockMapper_Factory implements Provider {
    public final DependencyProvider resourcesProvider;

    public PointCardBlockMapper_Factory(DependencyProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static PointCardBlockMapper_Factory create(DependencyProvider resourcesProvider) {
        return new PointCardBlockMapper_Factory(resourcesProvider);
    }

    public static PointCardBlockMapper newInstance(Resources resources) {
        return new PointCardBlockMapper(resources);
    }

    @Override // inject.Provider
    public PointCardBlockMapper get() {
        // Resolves Resources again and builds a new mapper on each call.
        return newInstance((Resources) this.resourcesProvider.get());
    }
}

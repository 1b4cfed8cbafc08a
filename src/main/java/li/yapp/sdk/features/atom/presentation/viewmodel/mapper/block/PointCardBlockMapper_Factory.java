/*
 * Builds PointCardBlockMapper from a single Resources provider; get reads the provider on each
 * call and builds a new mapper from its value.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import android.content.res.Resources;

import javax.inject.Provider;

public final class PointCardBlockMapper_Factory implements Factory<PointCardBlockMapper> {
    /**
     * The only dependency; it is read on each get, not at construction.
     */
    public final Provider resourcesProvider;

    public PointCardBlockMapper_Factory(Provider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static PointCardBlockMapper_Factory create(Provider resourcesProvider) {
        return new PointCardBlockMapper_Factory(resourcesProvider);
    }

    public static PointCardBlockMapper newInstance(Resources resources) {
        return new PointCardBlockMapper(resources);
    }

    @Override
    public PointCardBlockMapper get() {
        // Fails with a ClassCastException if the provider does not return Resources.
        return newInstance((Resources) this.resourcesProvider.get());
    }
}

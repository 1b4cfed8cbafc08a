/*
 * Builds UnknownBlockMapper from one Resources provider; the provider is stored at construction
 * and read again on each get.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import android.content.res.Resources;

import javax.inject.Provider;

public final class UnknownBlockMapper_Factory implements Factory<UnknownBlockMapper> {
    /**
     * Read on each get; construction only stores it.
     */
    public final Provider resourcesProvider;

    public UnknownBlockMapper_Factory(Provider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static UnknownBlockMapper_Factory create(Provider resourcesProvider) {
        return new UnknownBlockMapper_Factory(resourcesProvider);
    }

    /**
     * Static path taking Resources directly, for callers that already have it.
     */
    public static UnknownBlockMapper newInstance(Resources resources) {
        return new UnknownBlockMapper(resources);
    }

    @Override
    public UnknownBlockMapper get() {
        // A provider that returns something other than Resources fails here with a
        // ClassCastException.
        return newInstance((Resources) this.resourcesProvider.get());
    }
}

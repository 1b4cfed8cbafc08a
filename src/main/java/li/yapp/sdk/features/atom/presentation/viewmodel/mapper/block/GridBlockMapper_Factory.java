package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import inject.Provider;

import coroutines.CoroutineScope;

import android.content.res.Resources;

import provider.DependencyProvider;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.item.Item;

/**
 * Builds a GridBlockMapper from a map of Item class to provider, Resources and a CoroutineScope.
 */
public final class GridBlockMapper_Factory implements Provider {
    public final DependencyProvider creatorsProvider;
    public final DependencyProvider itemFormatterProvider;
    public final DependencyProvider resourcesProvider;

    /**
     * Parameters run creators, resources, item formatter. All three share one type, so the order
     * must match create and get.
     */
    public GridBlockMapper_Factory(DependencyProvider creatorsProvider, DependencyProvider resourcesProvider, DependencyProvider itemFormatterProvider) {
        this.creatorsProvider = creatorsProvider;
        this.resourcesProvider = resourcesProvider;
        this.itemFormatterProvider = itemFormatterProvider;
    }

    public static GridBlockMapper_Factory create(DependencyProvider creatorsProvider, DependencyProvider resourcesProvider, DependencyProvider itemFormatterProvider) {
        return new GridBlockMapper_Factory(creatorsProvider, resourcesProvider, itemFormatterProvider);
    }

    public static GridBlockMapper newInstance(Map<Class<? extends Item>, DependencyProvider> map, Resources resources, CoroutineScope coroutineScope) {
        return new GridBlockMapper(map, resources, coroutineScope);
    }

    @Override // inject.Provider
    public GridBlockMapper get() {
        // The itemFormatterProvider value is cast to CoroutineScope, and every provider is
        // resolved on each call.
        return newInstance((Map) this.creatorsProvider.get(), (Resources) this.resourcesProvider.get(), (CoroutineScope) this.itemFormatterProvider.get());
    }
}

package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import inject.Provider;

import coroutines.CoroutineScope;

import android.content.res.Resources;

import provider.DependencyProvider;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.item.Item;

/**
 * Builds a HorizontalScrollBlockMapper from a map of Item class to provider, Resources and a
 * CoroutineScope.
 */
public final class HorizontalScrollBlockMapper_Factory implements Provider {
    public final DependencyProvider creatorsProvider;
    public final DependencyProvider itemFormatterProvider;
    public final DependencyProvider resourcesProvider;

    /**
     * Parameters run creators, resources, item formatter. All three share one type, so the order
     * must match create and the casts in get.
     */
    public HorizontalScrollBlockMapper_Factory(DependencyProvider creatorsProvider, DependencyProvider resourcesProvider, DependencyProvider itemFormatterProvider) {
        this.creatorsProvider = creatorsProvider;
        this.resourcesProvider = resourcesProvider;
        this.itemFormatterProvider = itemFormatterProvider;
    }

    public static HorizontalScrollBlockMapper_Factory create(DependencyProvider creatorsProvider, DependencyProvider resourcesProvider, DependencyProvider itemFormatterProvider) {
        return new HorizontalScrollBlockMapper_Factory(creatorsProvider, resourcesProvider, itemFormatterProvider);
    }

    public static HorizontalScrollBlockMapper newInstance(Map<Class<? extends Item>, DependencyProvider> map, Resources resources, CoroutineScope coroutineScope) {
        return new HorizontalScrollBlockMapper(map, resources, coroutineScope);
    }

    @Override // inject.Provider
    public HorizontalScrollBlockMapper get() {
        // The itemFormatterProvider value is cast to CoroutineScope, and every provider is
        // resolved on each call.
        return newInstance((Map) this.creatorsProvider.get(), (Resources) this.resourcesProvider.get(), (CoroutineScope) this.itemFormatterProvider.get());
    }
}

package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import inject.Provider;

import coroutines.CoroutineScope;

import android.content.res.Resources;

import provider.DependencyProvider;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.item.Item;

/**
 * Builds a CarouselBlockMapper from a map of Item class to provider, Resources and a
 * CoroutineScope.
 */
public final class CarouselBlockMapper_Factory implements Provider {
    public final DependencyProvider creatorsProvider;
    public final DependencyProvider itemFormatterProvider;
    public final DependencyProvider resourcesProvider;

    /**
     * Parameters run creators, resources, item formatter, which differs from the field order. All
     * three share one type, so a swap compiles silently.
     */
    public CarouselBlockMapper_Factory(DependencyProvider creatorsProvider, DependencyProvider resourcesProvider, DependencyProvider itemFormatterProvider) {
        this.creatorsProvider = creatorsProvider;
        this.resourcesProvider = resourcesProvider;
        this.itemFormatterProvider = itemFormatterProvider;
    }

    public static CarouselBlockMapper_Factory create(DependencyProvider creatorsProvider, DependencyProvider resourcesProvider, DependencyProvider itemFormatterProvider) {
        return new CarouselBlockMapper_Factory(creatorsProvider, resourcesProvider, itemFormatterProvider);
    }

    public static CarouselBlockMapper newInstance(Map<Class<? extends Item>, DependencyProvider> map, Resources resources, CoroutineScope coroutineScope) {
        return new CarouselBlockMapper(map, resources, coroutineScope);
    }

    @Override // inject.Provider
    public CarouselBlockMapper get() {
        // The itemFormatterProvider value is cast to CoroutineScope. All three providers are
        // resolved again on each call.
        return newInstance((Map) this.creatorsProvider.get(), (Resources) this.resourcesProvider.get(), (CoroutineScope) this.itemFormatterProvider.get());
    }
}

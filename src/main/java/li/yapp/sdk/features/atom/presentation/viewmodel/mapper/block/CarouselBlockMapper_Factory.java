/*
 * Builds CarouselBlockMapper from three providers: the map of item mappers, Android Resources and
 * a CoroutineScope. The constructor and create only store the providers, and get reads all three
 * on each call and passes them to newInstance in that order.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import android.content.res.Resources;

import javax.inject.Provider;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.item.Item;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper;

public final class CarouselBlockMapper_Factory implements Factory<CarouselBlockMapper> {
    public final Provider creatorsProvider;
    /**
     * Despite its name, get casts this provider's value to CoroutineScope and passes it as the
     * mapper's third argument.
     */
    public final Provider itemFormatterProvider;
    public final Provider resourcesProvider;

    public CarouselBlockMapper_Factory(Provider creatorsProvider, Provider resourcesProvider, Provider itemFormatterProvider) {
        this.creatorsProvider = creatorsProvider;
        this.resourcesProvider = resourcesProvider;
        this.itemFormatterProvider = itemFormatterProvider;
    }

    public static CarouselBlockMapper_Factory create(Provider creatorsProvider, Provider resourcesProvider, Provider itemFormatterProvider) {
        return new CarouselBlockMapper_Factory(creatorsProvider, resourcesProvider, itemFormatterProvider);
    }

    /**
     * Argument order is map, Resources, CoroutineScope, and get reads creatorsProvider,
     * resourcesProvider and itemFormatterProvider in the same order.
     */
    public static CarouselBlockMapper newInstance(Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>> map, Resources resources, CoroutineScope coroutineScope) {
        return new CarouselBlockMapper(map, resources, coroutineScope);
    }

    @Override
    public CarouselBlockMapper get() {
        // A fresh mapper is built on each get; the provider values must match the cast types or
        // get throws ClassCastException.
        return newInstance((Map) this.creatorsProvider.get(), (Resources) this.resourcesProvider.get(), (CoroutineScope) this.itemFormatterProvider.get());
    }
}

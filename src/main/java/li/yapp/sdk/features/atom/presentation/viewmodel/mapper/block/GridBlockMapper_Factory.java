/*
 * Builds GridBlockMapper from three providers that supply the item mapper map, Android Resources
 * and a CoroutineScope. Construction only stores them, and get fetches all three again on each
 * call and hands them to newInstance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import android.content.res.Resources;

import javax.inject.Provider;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.item.Item;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper;

public final class GridBlockMapper_Factory implements Factory<GridBlockMapper> {
    public final Provider creatorsProvider;
    /**
     * get casts this provider's value to CoroutineScope, so it must supply a scope whatever its
     * name suggests.
     */
    public final Provider itemFormatterProvider;
    public final Provider resourcesProvider;

    /**
     * The parameter order, map, resources and then scope, differs from the order in which the
     * fields are declared; create passes the arguments through in that same order.
     */
    public GridBlockMapper_Factory(Provider creatorsProvider, Provider resourcesProvider, Provider itemFormatterProvider) {
        this.creatorsProvider = creatorsProvider;
        this.resourcesProvider = resourcesProvider;
        this.itemFormatterProvider = itemFormatterProvider;
    }

    public static GridBlockMapper_Factory create(Provider creatorsProvider, Provider resourcesProvider, Provider itemFormatterProvider) {
        return new GridBlockMapper_Factory(creatorsProvider, resourcesProvider, itemFormatterProvider);
    }

    public static GridBlockMapper newInstance(Map<Class<? extends Item>, Provider<ItemViewBlueprintMapper>> map, Resources resources, CoroutineScope coroutineScope) {
        return new GridBlockMapper(map, resources, coroutineScope);
    }

    @Override
    public GridBlockMapper get() {
        // Each get builds a new GridBlockMapper; a provider of the wrong type fails here with a
        // ClassCastException.
        return newInstance((Map) this.creatorsProvider.get(), (Resources) this.resourcesProvider.get(), (CoroutineScope) this.itemFormatterProvider.get());
    }
}

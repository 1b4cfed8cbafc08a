/*
 * A factory for TitleButtonBlockMapper with no dependencies; create always returns the same
 * factory, and get constructs a new mapper every time.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

public final class TitleButtonBlockMapper_Factory implements Factory<TitleButtonBlockMapper> {

    public static TitleButtonBlockMapper_Factory create() {
        // Each caller gets the same factory object from InstanceHolder.
        return InstanceHolder.INSTANCE;
    }

    public static TitleButtonBlockMapper newInstance() {
        return new TitleButtonBlockMapper();
    }

    @Override
    public TitleButtonBlockMapper get() {
        // No instance is cached, so two get calls return two separate mappers.
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final TitleButtonBlockMapper_Factory INSTANCE = new TitleButtonBlockMapper_Factory();
    }
}

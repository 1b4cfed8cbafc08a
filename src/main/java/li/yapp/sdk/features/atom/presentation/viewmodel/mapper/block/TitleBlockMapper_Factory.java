/*
 * A factory for TitleBlockMapper with no dependencies; create returns one shared factory, and get
 * builds a new mapper on each call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

public final class TitleBlockMapper_Factory implements Factory<TitleBlockMapper> {

    public static TitleBlockMapper_Factory create() {
        // Hands out the single factory from InstanceHolder instead of allocating a new one.
        return InstanceHolder.INSTANCE;
    }

    public static TitleBlockMapper newInstance() {
        return new TitleBlockMapper();
    }

    @Override
    public TitleBlockMapper get() {
        return newInstance();
    }

    /**
     * The holder class is loaded on first use of create, which creates INSTANCE then.
     */
    private static final class InstanceHolder {
        private static final TitleBlockMapper_Factory INSTANCE = new TitleBlockMapper_Factory();
    }
}

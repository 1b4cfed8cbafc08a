package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import inject.Provider;

import blockmappers.TitleBlockMapperFactoryHolder;

/**
 * Has no dependencies: create returns a shared factory, and get builds a new mapper each time.
 */
public final class TitleBlockMapper_Factory implements Provider {

    public static TitleBlockMapper_Factory create() {
        return TitleBlockMapperFactoryHolder.INSTANCE;
    }

    public static TitleBlockMapper newInstance() {
        return new TitleBlockMapper();
    }

    @Override // inject.Provider
    public TitleBlockMapper get() {
        return newInstance();
    }
}

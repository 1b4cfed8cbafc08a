package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import inject.Provider;

import blockmappers.TitleButtonBlockMapperFactoryHolder;

/**
 * Has no dependencies: create returns the shared holder instance, while get builds a new mapper on
 * every call.
 */
public final class TitleButtonBlockMapper_Factory implements Provider {

    public static TitleButtonBlockMapper_Factory create() {
        return TitleButtonBlockMapperFactoryHolder.INSTANCE;
    }

    public static TitleButtonBlockMapper newInstance() {
        return new TitleButtonBlockMapper();
    }

    @Override // inject.Provider
    public TitleButtonBlockMapper get() {
        return newInstance();
    }
}

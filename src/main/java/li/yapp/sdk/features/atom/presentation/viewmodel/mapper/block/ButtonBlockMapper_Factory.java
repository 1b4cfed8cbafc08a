package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import inject.Provider;

import blockmappers.ButtonBlockMapperFactoryHolder;

/**
 * Has no dependencies: create returns a shared factory, while get builds a new mapper on every
 * call.
 */
public final class ButtonBlockMapper_Factory implements Provider {

    public static ButtonBlockMapper_Factory create() {
        return ButtonBlockMapperFactoryHolder.INSTANCE;
    }

    public static ButtonBlockMapper newInstance() {
        return new ButtonBlockMapper();
    }

    @Override // inject.Provider
    public ButtonBlockMapper get() {
        return newInstance();
    }
}

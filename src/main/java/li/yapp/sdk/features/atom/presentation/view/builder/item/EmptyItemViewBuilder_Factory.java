package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.EmptyItemFactoryHolder;

/**
 * create returns EmptyItemFactoryHolder's INSTANCE and not a new factory. get builds a fresh
 * builder on every call.
 */
public final class EmptyItemViewBuilder_Factory implements e_2 {
    @Override
    public EmptyItemViewBuilder get() {
        return newInstance();
    }

    public static EmptyItemViewBuilder_Factory create() {
        return EmptyItemFactoryHolder.INSTANCE;
    }

    public static EmptyItemViewBuilder newInstance() {
        return new EmptyItemViewBuilder();
    }
}

package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.VerticalItemCFactoryHolder;

/**
 * create returns the INSTANCE held by VerticalItemCFactoryHolder and not a new factory. get builds
 * a fresh builder on every call.
 */
public final class VerticalItemCComposeViewBuilder_Factory implements e_2 {
    @Override
    public VerticalItemCComposeViewBuilder get() {
        return newInstance();
    }

    public static VerticalItemCComposeViewBuilder_Factory create() {
        return VerticalItemCFactoryHolder.INSTANCE;
    }

    public static VerticalItemCComposeViewBuilder newInstance() {
        return new VerticalItemCComposeViewBuilder();
    }
}

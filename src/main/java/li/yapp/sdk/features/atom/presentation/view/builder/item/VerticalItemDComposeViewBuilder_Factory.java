package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.VerticalItemDFactoryHolder;

/**
 * create returns the INSTANCE held by VerticalItemDFactoryHolder and not a new factory. get builds
 * a fresh builder on every call.
 */
public final class VerticalItemDComposeViewBuilder_Factory implements e_2 {
    @Override
    public VerticalItemDComposeViewBuilder get() {
        return newInstance();
    }

    public static VerticalItemDComposeViewBuilder_Factory create() {
        return VerticalItemDFactoryHolder.INSTANCE;
    }

    public static VerticalItemDComposeViewBuilder newInstance() {
        return new VerticalItemDComposeViewBuilder();
    }
}

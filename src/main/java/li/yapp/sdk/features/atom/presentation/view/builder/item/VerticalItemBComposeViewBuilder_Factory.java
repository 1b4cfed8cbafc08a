package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.VerticalItemBFactoryHolder;

/**
 * create returns the INSTANCE held by VerticalItemBFactoryHolder and not a new factory. get builds
 * a fresh builder on every call.
 */
public final class VerticalItemBComposeViewBuilder_Factory implements e_2 {
    @Override
    public VerticalItemBComposeViewBuilder get() {
        return newInstance();
    }

    public static VerticalItemBComposeViewBuilder_Factory create() {
        return VerticalItemBFactoryHolder.INSTANCE;
    }

    public static VerticalItemBComposeViewBuilder newInstance() {
        return new VerticalItemBComposeViewBuilder();
    }
}

package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.VerticalItemAFactoryHolder;

/**
 * create returns the INSTANCE held by VerticalItemAFactoryHolder and not a new factory. get builds
 * a fresh builder on every call.
 */
public final class VerticalItemAComposeViewBuilder_Factory implements e_2 {
    @Override
    public VerticalItemAComposeViewBuilder get() {
        return newInstance();
    }

    public static VerticalItemAComposeViewBuilder_Factory create() {
        return VerticalItemAFactoryHolder.INSTANCE;
    }

    public static VerticalItemAComposeViewBuilder newInstance() {
        return new VerticalItemAComposeViewBuilder();
    }
}

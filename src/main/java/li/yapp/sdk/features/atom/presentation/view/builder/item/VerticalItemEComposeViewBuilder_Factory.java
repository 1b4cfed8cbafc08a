package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.VerticalItemEFactoryHolder;

/**
 * create returns the INSTANCE held by VerticalItemEFactoryHolder and not a new factory. get builds
 * a fresh builder on every call.
 */
public final class VerticalItemEComposeViewBuilder_Factory implements e_2 {
    @Override
    public VerticalItemEComposeViewBuilder get() {
        return newInstance();
    }

    public static VerticalItemEComposeViewBuilder_Factory create() {
        return VerticalItemEFactoryHolder.INSTANCE;
    }

    public static VerticalItemEComposeViewBuilder newInstance() {
        return new VerticalItemEComposeViewBuilder();
    }
}

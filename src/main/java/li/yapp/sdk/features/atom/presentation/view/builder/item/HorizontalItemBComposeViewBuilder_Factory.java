package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.HorizontalItemBFactoryHolder;

/**
 * create returns the INSTANCE held by HorizontalItemBFactoryHolder and not a new factory. get
 * builds a fresh builder on every call.
 */
public final class HorizontalItemBComposeViewBuilder_Factory implements e_2 {
    @Override
    public HorizontalItemBComposeViewBuilder get() {
        return newInstance();
    }

    public static HorizontalItemBComposeViewBuilder_Factory create() {
        return HorizontalItemBFactoryHolder.INSTANCE;
    }

    public static HorizontalItemBComposeViewBuilder newInstance() {
        return new HorizontalItemBComposeViewBuilder();
    }
}

package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.HorizontalItemCFactoryHolder;

/**
 * create returns the INSTANCE held by HorizontalItemCFactoryHolder and not a new factory. get
 * builds a fresh builder on every call.
 */
public final class HorizontalItemCComposeViewBuilder_Factory implements e_2 {
    @Override
    public HorizontalItemCComposeViewBuilder get() {
        return newInstance();
    }

    public static HorizontalItemCComposeViewBuilder_Factory create() {
        return HorizontalItemCFactoryHolder.INSTANCE;
    }

    public static HorizontalItemCComposeViewBuilder newInstance() {
        return new HorizontalItemCComposeViewBuilder();
    }
}

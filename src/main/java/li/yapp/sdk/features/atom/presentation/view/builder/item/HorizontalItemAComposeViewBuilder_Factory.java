package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.HorizontalItemAFactoryHolder;

/**
 * create returns the INSTANCE held by HorizontalItemAFactoryHolder and not a new factory. get
 * builds a fresh builder on every call.
 */
public final class HorizontalItemAComposeViewBuilder_Factory implements e_2 {
    @Override
    public HorizontalItemAComposeViewBuilder get() {
        return newInstance();
    }

    public static HorizontalItemAComposeViewBuilder_Factory create() {
        return HorizontalItemAFactoryHolder.INSTANCE;
    }

    public static HorizontalItemAComposeViewBuilder newInstance() {
        return new HorizontalItemAComposeViewBuilder();
    }
}

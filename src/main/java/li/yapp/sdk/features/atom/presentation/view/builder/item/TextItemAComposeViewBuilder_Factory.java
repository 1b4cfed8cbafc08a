package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.TextItemAFactoryHolder;

/**
 * create returns the INSTANCE held by TextItemAFactoryHolder and not a new factory. get builds a
 * fresh builder on every call.
 */
public final class TextItemAComposeViewBuilder_Factory implements e_2 {
    @Override
    public TextItemAComposeViewBuilder get() {
        return newInstance();
    }

    public static TextItemAComposeViewBuilder_Factory create() {
        return TextItemAFactoryHolder.INSTANCE;
    }

    public static TextItemAComposeViewBuilder newInstance() {
        return new TextItemAComposeViewBuilder();
    }
}

package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.CardItemCFactoryHolder;

/**
 * create returns the INSTANCE held by CardItemCFactoryHolder and not a new factory. get builds a
 * fresh builder on every call.
 */
public final class CardItemCComposeViewBuilder_Factory implements e_2 {
    @Override
    public CardItemCComposeViewBuilder get() {
        return newInstance();
    }

    public static CardItemCComposeViewBuilder_Factory create() {
        return CardItemCFactoryHolder.INSTANCE;
    }

    public static CardItemCComposeViewBuilder newInstance() {
        return new CardItemCComposeViewBuilder();
    }
}

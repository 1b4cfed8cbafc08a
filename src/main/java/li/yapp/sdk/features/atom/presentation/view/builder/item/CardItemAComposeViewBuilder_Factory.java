package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.CardItemAFactoryHolder;

/**
 * create returns the INSTANCE held by CardItemAFactoryHolder and not a new factory. get builds a
 * fresh builder on every call.
 */
public final class CardItemAComposeViewBuilder_Factory implements e_2 {
    @Override
    public CardItemAComposeViewBuilder get() {
        return newInstance();
    }

    public static CardItemAComposeViewBuilder_Factory create() {
        return CardItemAFactoryHolder.INSTANCE;
    }

    public static CardItemAComposeViewBuilder newInstance() {
        return new CardItemAComposeViewBuilder();
    }
}

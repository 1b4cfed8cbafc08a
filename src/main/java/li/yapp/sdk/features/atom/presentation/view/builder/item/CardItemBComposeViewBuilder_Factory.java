package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.CardItemBFactoryHolder;

/**
 * create returns the INSTANCE held by CardItemBFactoryHolder and not a new factory. get builds a
 * fresh builder on every call.
 */
public final class CardItemBComposeViewBuilder_Factory implements e_2 {
    @Override
    public CardItemBComposeViewBuilder get() {
        return newInstance();
    }

    public static CardItemBComposeViewBuilder_Factory create() {
        return CardItemBFactoryHolder.INSTANCE;
    }

    public static CardItemBComposeViewBuilder newInstance() {
        return new CardItemBComposeViewBuilder();
    }
}

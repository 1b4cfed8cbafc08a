/*
 * Supplies CardItemAComposeViewBuilder instances to Dagger. get and newInstance build a new
 * builder on every call, and create returns one shared factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class CardItemAComposeViewBuilder_Factory implements Factory<CardItemAComposeViewBuilder> {
    @Override
    public CardItemAComposeViewBuilder get() {
        return newInstance();
    }

    public static CardItemAComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardItemAComposeViewBuilder newInstance() {
        return new CardItemAComposeViewBuilder();
    }

    /**
     * The holder class is only loaded when create first reads INSTANCE, so the shared factory is
     * built lazily and only once.
     */
    private static final class InstanceHolder {
        private static final CardItemAComposeViewBuilder_Factory INSTANCE = new CardItemAComposeViewBuilder_Factory();
    }
}

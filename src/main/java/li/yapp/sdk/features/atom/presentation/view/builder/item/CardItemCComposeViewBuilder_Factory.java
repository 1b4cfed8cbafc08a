/*
 * Supplies CardItemCComposeViewBuilder instances to Dagger. get and newInstance build a new
 * builder every time, and create returns one shared factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class CardItemCComposeViewBuilder_Factory implements Factory<CardItemCComposeViewBuilder> {
    @Override
    public CardItemCComposeViewBuilder get() {
        return newInstance();
    }

    public static CardItemCComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardItemCComposeViewBuilder newInstance() {
        return new CardItemCComposeViewBuilder();
    }

    /**
     * The nested holder class defers building the shared factory until create is first called, and
     * then builds it only once.
     */
    private static final class InstanceHolder {
        private static final CardItemCComposeViewBuilder_Factory INSTANCE = new CardItemCComposeViewBuilder_Factory();
    }
}

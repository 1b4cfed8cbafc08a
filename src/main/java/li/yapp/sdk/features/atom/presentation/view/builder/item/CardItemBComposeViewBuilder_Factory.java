/*
 * Supplies CardItemBComposeViewBuilder instances to Dagger. get and newInstance make a new builder
 * on each call, and create always returns the same factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class CardItemBComposeViewBuilder_Factory implements Factory<CardItemBComposeViewBuilder> {
    @Override
    public CardItemBComposeViewBuilder get() {
        return newInstance();
    }

    public static CardItemBComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CardItemBComposeViewBuilder newInstance() {
        return new CardItemBComposeViewBuilder();
    }

    /**
     * Because the holder is loaded on first access, the single factory is built when create first
     * runs, not when this class loads.
     */
    private static final class InstanceHolder {
        private static final CardItemBComposeViewBuilder_Factory INSTANCE = new CardItemBComposeViewBuilder_Factory();
    }
}

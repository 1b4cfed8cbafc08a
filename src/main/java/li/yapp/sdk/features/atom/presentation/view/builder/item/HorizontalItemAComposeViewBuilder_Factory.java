/*
 * Supplies HorizontalItemAComposeViewBuilder instances to Dagger. get and newInstance construct a
 * new builder each time and keep no cached builder, while create returns a single shared factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class HorizontalItemAComposeViewBuilder_Factory implements Factory<HorizontalItemAComposeViewBuilder> {
    @Override
    public HorizontalItemAComposeViewBuilder get() {
        return newInstance();
    }

    public static HorizontalItemAComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HorizontalItemAComposeViewBuilder newInstance() {
        return new HorizontalItemAComposeViewBuilder();
    }

    /**
     * The holder class is loaded on the first create call, so the factory is built lazily and only
     * once.
     */
    private static final class InstanceHolder {
        private static final HorizontalItemAComposeViewBuilder_Factory INSTANCE = new HorizontalItemAComposeViewBuilder_Factory();
    }
}

/*
 * Supplies HorizontalItemBComposeViewBuilder instances to Dagger. get and newInstance construct a
 * new builder each time, and create returns a single shared factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class HorizontalItemBComposeViewBuilder_Factory implements Factory<HorizontalItemBComposeViewBuilder> {
    @Override
    public HorizontalItemBComposeViewBuilder get() {
        return newInstance();
    }

    public static HorizontalItemBComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HorizontalItemBComposeViewBuilder newInstance() {
        return new HorizontalItemBComposeViewBuilder();
    }

    /**
     * The shared factory is built only when create first reads this field, because the holder
     * class loads lazily.
     */
    private static final class InstanceHolder {
        private static final HorizontalItemBComposeViewBuilder_Factory INSTANCE = new HorizontalItemBComposeViewBuilder_Factory();
    }
}

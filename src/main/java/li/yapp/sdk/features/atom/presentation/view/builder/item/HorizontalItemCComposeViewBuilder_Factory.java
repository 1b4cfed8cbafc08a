/*
 * Supplies HorizontalItemCComposeViewBuilder instances to Dagger. Each get or newInstance call
 * constructs a new builder, while create returns one shared factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class HorizontalItemCComposeViewBuilder_Factory implements Factory<HorizontalItemCComposeViewBuilder> {
    @Override
    public HorizontalItemCComposeViewBuilder get() {
        return newInstance();
    }

    public static HorizontalItemCComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HorizontalItemCComposeViewBuilder newInstance() {
        return new HorizontalItemCComposeViewBuilder();
    }

    /**
     * The holder class loads on first access, so this single factory is built lazily, the first
     * time create runs.
     */
    private static final class InstanceHolder {
        private static final HorizontalItemCComposeViewBuilder_Factory INSTANCE = new HorizontalItemCComposeViewBuilder_Factory();
    }
}

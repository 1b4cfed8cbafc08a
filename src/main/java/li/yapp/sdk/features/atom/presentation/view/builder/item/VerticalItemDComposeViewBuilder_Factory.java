/*
 * Supplies VerticalItemDComposeViewBuilder instances to Dagger. get and newInstance build a new
 * builder each time, and create always gives back the same factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class VerticalItemDComposeViewBuilder_Factory implements Factory<VerticalItemDComposeViewBuilder> {
    @Override
    public VerticalItemDComposeViewBuilder get() {
        return newInstance();
    }

    public static VerticalItemDComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalItemDComposeViewBuilder newInstance() {
        return new VerticalItemDComposeViewBuilder();
    }

    /**
     * The nested holder delays building the single factory until create first reads it.
     */
    private static final class InstanceHolder {
        private static final VerticalItemDComposeViewBuilder_Factory INSTANCE = new VerticalItemDComposeViewBuilder_Factory();
    }
}

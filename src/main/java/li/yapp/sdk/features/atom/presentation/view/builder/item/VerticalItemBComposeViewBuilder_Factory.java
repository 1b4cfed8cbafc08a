/*
 * Supplies VerticalItemBComposeViewBuilder instances to Dagger. get and newInstance build a new
 * builder each time, and create always gives back the same factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class VerticalItemBComposeViewBuilder_Factory implements Factory<VerticalItemBComposeViewBuilder> {
    @Override
    public VerticalItemBComposeViewBuilder get() {
        return newInstance();
    }

    public static VerticalItemBComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalItemBComposeViewBuilder newInstance() {
        return new VerticalItemBComposeViewBuilder();
    }

    /**
     * The nested holder delays building the single factory until create first reads it.
     */
    private static final class InstanceHolder {
        private static final VerticalItemBComposeViewBuilder_Factory INSTANCE = new VerticalItemBComposeViewBuilder_Factory();
    }
}

/*
 * Supplies VerticalItemCComposeViewBuilder instances to Dagger. get and newInstance build a new
 * builder each time, and create always gives back the same factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class VerticalItemCComposeViewBuilder_Factory implements Factory<VerticalItemCComposeViewBuilder> {
    @Override
    public VerticalItemCComposeViewBuilder get() {
        return newInstance();
    }

    public static VerticalItemCComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalItemCComposeViewBuilder newInstance() {
        return new VerticalItemCComposeViewBuilder();
    }

    /**
     * The nested holder delays building the single factory until create first reads it.
     */
    private static final class InstanceHolder {
        private static final VerticalItemCComposeViewBuilder_Factory INSTANCE = new VerticalItemCComposeViewBuilder_Factory();
    }
}

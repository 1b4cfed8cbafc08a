/*
 * Supplies VerticalItemEComposeViewBuilder instances to Dagger. get and newInstance build a new
 * builder each time, and create always gives back the same factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class VerticalItemEComposeViewBuilder_Factory implements Factory<VerticalItemEComposeViewBuilder> {
    @Override
    public VerticalItemEComposeViewBuilder get() {
        return newInstance();
    }

    public static VerticalItemEComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalItemEComposeViewBuilder newInstance() {
        return new VerticalItemEComposeViewBuilder();
    }

    /**
     * The nested holder delays building the single factory until create first reads it.
     */
    private static final class InstanceHolder {
        private static final VerticalItemEComposeViewBuilder_Factory INSTANCE = new VerticalItemEComposeViewBuilder_Factory();
    }
}

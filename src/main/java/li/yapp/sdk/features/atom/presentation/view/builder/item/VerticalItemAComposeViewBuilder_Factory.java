/*
 * Supplies VerticalItemAComposeViewBuilder instances to Dagger. get and newInstance build a new
 * builder each time, and create always gives back the same factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class VerticalItemAComposeViewBuilder_Factory implements Factory<VerticalItemAComposeViewBuilder> {
    @Override
    public VerticalItemAComposeViewBuilder get() {
        return newInstance();
    }

    public static VerticalItemAComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerticalItemAComposeViewBuilder newInstance() {
        return new VerticalItemAComposeViewBuilder();
    }

    /**
     * The nested holder delays building the single factory until create first reads it.
     */
    private static final class InstanceHolder {
        private static final VerticalItemAComposeViewBuilder_Factory INSTANCE = new VerticalItemAComposeViewBuilder_Factory();
    }
}

/*
 * Supplies EmptyItemViewBuilder instances to Dagger. Each get or newInstance call builds a new
 * builder, and create always returns one shared factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class EmptyItemViewBuilder_Factory implements Factory<EmptyItemViewBuilder> {
    @Override
    public EmptyItemViewBuilder get() {
        return newInstance();
    }

    public static EmptyItemViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EmptyItemViewBuilder newInstance() {
        return new EmptyItemViewBuilder();
    }

    /**
     * The shared factory is built lazily, when create first touches this holder.
     */
    private static final class InstanceHolder {
        private static final EmptyItemViewBuilder_Factory INSTANCE = new EmptyItemViewBuilder_Factory();
    }
}

/*
 * Supplies ImageItemAComposeViewBuilder instances to Dagger. get and newInstance make a new
 * builder on every call, and create returns one shared factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class ImageItemAComposeViewBuilder_Factory implements Factory<ImageItemAComposeViewBuilder> {
    @Override
    public ImageItemAComposeViewBuilder get() {
        return newInstance();
    }

    public static ImageItemAComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ImageItemAComposeViewBuilder newInstance() {
        return new ImageItemAComposeViewBuilder();
    }

    /**
     * The shared factory is built lazily, only when create first touches this holder class.
     */
    private static final class InstanceHolder {
        private static final ImageItemAComposeViewBuilder_Factory INSTANCE = new ImageItemAComposeViewBuilder_Factory();
    }
}

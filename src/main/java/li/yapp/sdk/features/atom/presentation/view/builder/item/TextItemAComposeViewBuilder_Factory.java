/*
 * Supplies TextItemAComposeViewBuilder instances to Dagger. get and newInstance make a new builder
 * on every call, and create returns one shared factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import dagger.internal.Factory;

public final class TextItemAComposeViewBuilder_Factory implements Factory<TextItemAComposeViewBuilder> {
    @Override
    public TextItemAComposeViewBuilder get() {
        return newInstance();
    }

    public static TextItemAComposeViewBuilder_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TextItemAComposeViewBuilder newInstance() {
        return new TextItemAComposeViewBuilder();
    }

    /**
     * The holder class loads on first use, so the shared factory is built lazily, on the first
     * create call.
     */
    private static final class InstanceHolder {
        private static final TextItemAComposeViewBuilder_Factory INSTANCE = new TextItemAComposeViewBuilder_Factory();
    }
}

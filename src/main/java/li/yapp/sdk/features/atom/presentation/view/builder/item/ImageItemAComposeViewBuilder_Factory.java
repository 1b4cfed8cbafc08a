package li.yapp.sdk.features.atom.presentation.view.builder.item;

import G9.e_2;

import factoryholders.ImageItemAFactoryHolder;

/**
 * create returns the INSTANCE held by ImageItemAFactoryHolder and not a new factory. get builds a
 * fresh builder on every call.
 */
public final class ImageItemAComposeViewBuilder_Factory implements e_2 {
    @Override
    public ImageItemAComposeViewBuilder get() {
        return newInstance();
    }

    public static ImageItemAComposeViewBuilder_Factory create() {
        return ImageItemAFactoryHolder.INSTANCE;
    }

    public static ImageItemAComposeViewBuilder newInstance() {
        return new ImageItemAComposeViewBuilder();
    }
}

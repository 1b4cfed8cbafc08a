/*
 * A factory for ButtonBlockMapper with no dependencies; create hands out one shared factory, and
 * get builds a new mapper on each call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

public final class ButtonBlockMapper_Factory implements Factory<ButtonBlockMapper> {

    public static ButtonBlockMapper_Factory create() {
        // Always returns the same factory held by InstanceHolder, created when that class is first
        // loaded.
        return InstanceHolder.INSTANCE;
    }

    public static ButtonBlockMapper newInstance() {
        return new ButtonBlockMapper();
    }

    @Override
    public ButtonBlockMapper get() {
        return newInstance();
    }

    /**
     * The nested holder delays building the shared factory until create first touches INSTANCE.
     */
    private static final class InstanceHolder {
        private static final ButtonBlockMapper_Factory INSTANCE = new ButtonBlockMapper_Factory();
    }
}

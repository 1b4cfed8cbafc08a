/*
 * Dagger factory for AnywhereActivityResultLauncher. The factory itself is a single, lazily
 * created instance, but get builds a new launcher with the no-argument constructor on every call.
 */
package li.yapp.sdk.core.presentation.util;

import dagger.internal.Factory;

public final class AnywhereActivityResultLauncher_Factory implements Factory<AnywhereActivityResultLauncher> {

    public static AnywhereActivityResultLauncher_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AnywhereActivityResultLauncher newInstance() {
        return new AnywhereActivityResultLauncher();
    }

    @Override
    public AnywhereActivityResultLauncher get() {
        return newInstance();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first access to this nested class, with no
     * explicit locking.
     */
    private static final class InstanceHolder {
        private static final AnywhereActivityResultLauncher_Factory INSTANCE = new AnywhereActivityResultLauncher_Factory();
    }
}

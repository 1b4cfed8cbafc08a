package li.yapp.sdk.core.presentation.util;

import holders.InstanceHolder;

import injection.Provider;

public final class AnywhereActivityResultLauncher_Factory implements Provider {

    /**
     * create always hands out the one shared holder instance.
     */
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
}

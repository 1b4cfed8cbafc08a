package li.yapp.sdk.core.presentation.util;

import injection.Provider;

import android.content.Context;

import providers.DependencyProvider;

public final class ExoPlayerInstancePool_Factory implements Provider {
    public final DependencyProvider contextProvider;

    public ExoPlayerInstancePool_Factory(DependencyProvider dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static ExoPlayerInstancePool_Factory create(DependencyProvider dependencyProvider) {
        return new ExoPlayerInstancePool_Factory(dependencyProvider);
    }

    public static ExoPlayerInstancePool newInstance(Context context) {
        return new ExoPlayerInstancePool(context);
    }

    @Override
    public ExoPlayerInstancePool get() {
        return newInstance((Context) this.contextProvider.get());
    }
}

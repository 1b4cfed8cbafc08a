/*
 * Dagger factory that builds an ExoPlayerInstancePool from a Context obtained through a provider.
 * create wraps the provider, and each get asks the provider for a Context and constructs a pool
 * from it.
 */
package li.yapp.sdk.core.presentation.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoPlayerInstancePool_Factory implements Factory<ExoPlayerInstancePool> {
    public final Provider<Context> contextProvider;

    public ExoPlayerInstancePool_Factory(Provider<Context> dependencyProvider) {
        this.contextProvider = dependencyProvider;
    }

    public static ExoPlayerInstancePool_Factory create(Provider<Context> dependencyProvider) {
        return new ExoPlayerInstancePool_Factory(dependencyProvider);
    }

    public static ExoPlayerInstancePool newInstance(Context context) {
        return new ExoPlayerInstancePool(context);
    }

    @Override
    public ExoPlayerInstancePool get() {
        // Nothing is cached here, so two get calls return two distinct pools.
        return newInstance((Context) this.contextProvider.get());
    }
}

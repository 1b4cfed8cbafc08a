package app.di.factory;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource;
import li.yapp.sdk.core.domain.usecase.YLMainUseCase;

/**
 * Provider of the activity-retained bindings, picked by id: 0 is the retained lifecycle, 1 the
 * main use case. An id with no case throws AssertionError on get().
 */
public final class RetainedProvider implements Provider {
    public final ScopedProviders scopedProviders;
    public final int id;

    public RetainedProvider(ScopedProviders scopedProviders, int id) {
        this.scopedProviders = scopedProviders;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            case 1:
                return new YLMainUseCase(new PermissionRepository((PermissionDataStoreDataSource) scopedProviders.appComponent.permissionDataStoreDataSourceProvider.get()));
            default:
                throw new AssertionError(id);
        }
    }
}

/*
 * Builds HealthCareBlockInitializer instances by pulling a Fragment, PermissionManager,
 * HealthCareUseCase, HealthCarePermissionChecker and PermissionSerialExecutor from five providers.
 * The constructor and create only store the providers, and nothing is fetched until get runs. Each
 * get call fetches one value from each provider and passes them to newInstance, which calls the
 * initializer's constructor.
 */
package li.yapp.sdk.features.atom.presentation.view.initializer.block;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.PermissionSerialExecutor;
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;

/**
 * Implements the raw Provider type, so get's return type is narrowed here and callers holding a
 * plain Provider receive an Object.
 */
public final class HealthCareBlockInitializer_Factory implements Provider {
    public final Provider fragmentProvider;
    public final Provider permissionCheckerProvider;
    public final Provider permissionExecutorProvider;
    public final Provider permissionManagerProvider;
    public final Provider useCaseProvider;

    /**
     * All five parameters share the Provider type, so a swapped argument still compiles.
     * This order must match create and the cast applied to each field in get().
     */
    public HealthCareBlockInitializer_Factory(Provider fragmentProvider, Provider permissionManagerProvider, Provider useCaseProvider, Provider permissionCheckerProvider, Provider permissionExecutorProvider) {
        this.fragmentProvider = fragmentProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.useCaseProvider = useCaseProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.permissionExecutorProvider = permissionExecutorProvider;
    }

    public static HealthCareBlockInitializer_Factory create(Provider fragmentProvider, Provider permissionManagerProvider, Provider useCaseProvider, Provider permissionCheckerProvider, Provider permissionExecutorProvider) {
        return new HealthCareBlockInitializer_Factory(fragmentProvider, permissionManagerProvider, useCaseProvider, permissionCheckerProvider, permissionExecutorProvider);
    }

    /**
     * A static entry point that bypasses the providers, for callers that already hold all five
     * dependencies.
     */
    public static HealthCareBlockInitializer newInstance(Fragment fragment, PermissionManager permissionManager, HealthCareUseCase healthCareUseCase, HealthCarePermissionChecker healthCarePermissionChecker, PermissionSerialExecutor permissionSerialExecutor) {
        return new HealthCareBlockInitializer(fragment, permissionManager, healthCareUseCase, healthCarePermissionChecker, permissionSerialExecutor);
    }

    @Override
    public HealthCareBlockInitializer get() {
        // Providers are read left to right in constructor order; a provider of the wrong type
        // fails here with a ClassCastException, not at construction.
        return newInstance((Fragment) this.fragmentProvider.get(), (PermissionManager) this.permissionManagerProvider.get(), (HealthCareUseCase) this.useCaseProvider.get(), (HealthCarePermissionChecker) this.permissionCheckerProvider.get(), (PermissionSerialExecutor) this.permissionExecutorProvider.get());
    }
}

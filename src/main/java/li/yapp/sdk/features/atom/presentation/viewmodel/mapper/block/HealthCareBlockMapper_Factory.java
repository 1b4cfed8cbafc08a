package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import inject.Provider;

import android.content.res.Resources;

import provider.DependencyProvider;

import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;

/**
 * Builds a HealthCareBlockMapper from Resources, the health care use case and the permission
 * checker.
 */
public final class HealthCareBlockMapper_Factory implements Provider {
    public final DependencyProvider permissionCheckerProvider;
    public final DependencyProvider resourcesProvider;
    public final DependencyProvider useCaseProvider;

    /**
     * Parameters run resources, use case, permission checker, which differs from the field order.
     * All three share one type, so a swapped argument compiles but fails at the cast in get.
     */
    public HealthCareBlockMapper_Factory(DependencyProvider resourcesProvider, DependencyProvider useCaseProvider, DependencyProvider permissionCheckerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.useCaseProvider = useCaseProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    public static HealthCareBlockMapper_Factory create(DependencyProvider resourcesProvider, DependencyProvider useCaseProvider, DependencyProvider permissionCheckerProvider) {
        return new HealthCareBlockMapper_Factory(resourcesProvider, useCaseProvider, permissionCheckerProvider);
    }

    public static HealthCareBlockMapper newInstance(Resources resources, HealthCareUseCase healthCareUseCase, HealthCarePermissionChecker healthCarePermissionChecker) {
        return new HealthCareBlockMapper(resources, healthCareUseCase, healthCarePermissionChecker);
    }

    @Override // inject.Provider
    public HealthCareBlockMapper get() {
        // Each call resolves all three providers again and returns a new mapper.
        return newInstance((Resources) this.resourcesProvider.get(), (HealthCareUseCase) this.useCaseProvider.get(), (HealthCarePermissionChecker) this.permissionCheckerProvider.get());
    }
}

/*
 * Builds HealthCareBlockMapper from three providers for Resources, HealthCareUseCase and
 * HealthCarePermissionChecker. create and the constructor only store the providers, and get
 * fetches one value from each in that order and calls newInstance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import javax.inject.Provider;

import android.content.res.Resources;

import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;

/**
 * Implements the raw Provider rather than a typed Factory, so its get is narrowed to
 * HealthCareBlockMapper only in this class.
 */
public final class HealthCareBlockMapper_Factory implements Provider {
    public final Provider permissionCheckerProvider;
    public final Provider resourcesProvider;
    public final Provider useCaseProvider;

    public HealthCareBlockMapper_Factory(Provider resourcesProvider, Provider useCaseProvider, Provider permissionCheckerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.useCaseProvider = useCaseProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    public static HealthCareBlockMapper_Factory create(Provider resourcesProvider, Provider useCaseProvider, Provider permissionCheckerProvider) {
        return new HealthCareBlockMapper_Factory(resourcesProvider, useCaseProvider, permissionCheckerProvider);
    }

    /**
     * Static path for callers that already have all three dependencies; it does not touch the
     * stored providers.
     */
    public static HealthCareBlockMapper newInstance(Resources resources, HealthCareUseCase healthCareUseCase, HealthCarePermissionChecker healthCarePermissionChecker) {
        return new HealthCareBlockMapper(resources, healthCareUseCase, healthCarePermissionChecker);
    }

    @Override
    public HealthCareBlockMapper get() {
        // Each provider is read on each get, so a new mapper is built each time with whatever
        // values the providers return.
        return newInstance((Resources) this.resourcesProvider.get(), (HealthCareUseCase) this.useCaseProvider.get(), (HealthCarePermissionChecker) this.permissionCheckerProvider.get());
    }
}

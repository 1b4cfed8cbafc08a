package app.di.factory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher;

/**
 * The location manager factory of a fragment component: each create() builds a new manager on the
 * application's location repository with the screen's permission manager and settings launcher.
 */
public final class ComponentProvider implements LocationManager.Factory {
    public final FeatureProvider provider;

    public ComponentProvider(FeatureProvider provider) {
        this.provider = provider;
    }

    @Override
    public LocationManager create(PermissionManager permissionManager,
            SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult> outCheckSettings) {
        return new LocationManager(provider.component.locationRepositoryProvider.get(), permissionManager, outCheckSettings);
    }
}

package app.di.factory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher;

/**
 * The location manager factory of a view model component, for the view models that ask for the
 * device's location.
 */
public final class FactoryProvider23 implements LocationManager.Factory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider23(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public LocationManager create(PermissionManager permissionManager,
            SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult> outCheckSettings) {
        return new LocationManager(provider.appComponent.locationRepositoryProvider.get(), permissionManager, outCheckSettings);
    }
}

package app.di.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import li.yapp.sdk.analytics.YappliDataHubProxy;

/**
 * WorkManager's factory of the app's workers: builds the DataHub upload worker with its
 * dependencies from the component. For any other class it returns null, so WorkManager falls
 * back to its default factory.
 */
public final class ProviderBackedFactory extends WorkerFactory {
    public final DependencyProvider provider;

    public ProviderBackedFactory(DependencyProvider provider) {
        this.provider = provider;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        AppComponent component = provider.component;
        if (YappliDataHubProxy.Worker.class.getName().equals(workerClassName)) {
            return new YappliDataHubProxy.Worker(appContext, workerParameters, AppComponent.defaultManager(component),
                    component.activationManagerProvider.get(), component.yappliAnalyticsDataDaoProvider.get(),
                    component.ylAnalyticsServiceProvider.get(), component.adIdManagerProvider.get());
        }
        return null;
    }
}

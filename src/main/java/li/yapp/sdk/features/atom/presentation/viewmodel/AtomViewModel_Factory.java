/*
 * Assisted-style factory for AtomViewModel: seven providers supply the injected dependencies,
 * while the String argument is given by the caller at each creation. The get method is not the
 * Provider interface method because it takes that String. It fetches every dependency anew and
 * passes them after the String to newInstance. AtomViewModel_Factory_Impl holds an instance of
 * this class and forwards its create calls to get.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.features.atom.domain.entity.AtomObject;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper;

import javax.inject.Provider;

/**
 * Implements no interface; its only consumer in this code is AtomViewModel_Factory_Impl, which
 * calls get with the runtime string.
 */
public final class AtomViewModel_Factory {
    public final Provider savedStateHandleProvider;
    public final Provider applicationProvider;
    public final Provider routerProvider;
    public final Provider analyticsManagerProvider;
    public final Provider fetchPageUseCaseProvider;
    /**
     * Supplies the map from AtomObject subclasses to providers of ViewBlueprintMapper; it is cast
     * to a raw Map in get, so the key and value types are not checked at that point.
     */
    public final Provider creatorsProvider;
    /**
     * Must provide a LocationManager.Factory; the view model is given this factory object, not a
     * LocationManager.
     */
    public final Provider locationManagerFactoryProvider;

    public AtomViewModel_Factory(Provider savedStateHandleProvider, Provider applicationProvider, Provider routerProvider, Provider analyticsManagerProvider, Provider fetchPageUseCaseProvider, Provider creatorsProvider, Provider locationManagerFactoryProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.applicationProvider = applicationProvider;
        this.routerProvider = routerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.fetchPageUseCaseProvider = fetchPageUseCaseProvider;
        this.creatorsProvider = creatorsProvider;
        this.locationManagerFactoryProvider = locationManagerFactoryProvider;
    }

    public static AtomViewModel_Factory create(Provider savedStateHandleProvider, Provider applicationProvider, Provider routerProvider, Provider analyticsManagerProvider, Provider fetchPageUseCaseProvider, Provider creatorsProvider, Provider locationManagerFactoryProvider) {
        return new AtomViewModel_Factory(savedStateHandleProvider, applicationProvider, routerProvider, analyticsManagerProvider, fetchPageUseCaseProvider, creatorsProvider, locationManagerFactoryProvider);
    }

    /**
     * The String comes first and is not injected; the other seven arguments follow the provider
     * order of the constructor.
     */
    public static AtomViewModel newInstance(String str, SavedStateHandle savedStateHandle, BaseApplication baseApplication, Router router, AnalyticsManager analyticsManager, FetchPageUseCase fetchPageUseCase, Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>> map, LocationManager.Factory factory) {
        return new AtomViewModel(str, savedStateHandle, baseApplication, router, analyticsManager, fetchPageUseCase, map, factory);
    }

    public AtomViewModel get(String str) {
        // Each call invokes get on all seven providers, so whether values are shared between view
        // models depends on how each provider is scoped.
        return newInstance(str, (SavedStateHandle) this.savedStateHandleProvider.get(), (BaseApplication) this.applicationProvider.get(), (Router) this.routerProvider.get(), (AnalyticsManager) this.analyticsManagerProvider.get(), (FetchPageUseCase) this.fetchPageUseCaseProvider.get(), (Map) this.creatorsProvider.get(), (LocationManager.Factory) this.locationManagerFactoryProvider.get());
    }
}

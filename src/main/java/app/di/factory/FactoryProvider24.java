/*
 * Builds an AtomViewModel for one tab bar id. The saved state handle and location manager factory
 * come from the view model builder, and the rest comes from the application component.
 */
package app.di.factory;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;

/**
 * Assisted factory of the atom page's view model; the argument is the tab bar id.
 */
public final class FactoryProvider24 implements AtomViewModel.Factory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider24(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public AtomViewModel create(String tabBarId) {
        AppComponent appComponent = provider.appComponent;
        ViewModelBuilder viewModelBuilder = provider.viewModelBuilder;
        // The analytics manager is the shared INSTANCE object, and the blueprint mappers come from
        // a static AppComponent helper rather than a provider field.
        return new AtomViewModel(tabBarId, viewModelBuilder.savedStateHandle, appComponent.baseApplication(),
                appComponent.routerProvider.get(), AnalyticsManager.INSTANCE, appComponent.fetchPageUseCaseProvider.get(),
                AppComponent.blueprintMappers(appComponent), viewModelBuilder.locationManagerFactory.get());
    }
}

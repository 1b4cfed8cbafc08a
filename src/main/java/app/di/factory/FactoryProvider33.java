package app.di.factory;

import li.yapp.sdk.features.point2.data.PointCardRemoteDataSource;
import li.yapp.sdk.features.point2.data.PointCardRepository;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

/**
 * Assisted factory of the point card's view model; the argument is the card's URL. Each view model
 * gets its own repository over the application's service.
 */
public final class FactoryProvider33 implements YLPointCardViewModel.Factory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider33(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public YLPointCardViewModel create(String url) {
        AppComponent appComponent = provider.appComponent;
        return new YLPointCardViewModel(url, appComponent.application(),
                new PointCardRepository(new PointCardRemoteDataSource(appComponent.serviceProvider.get())),
                appComponent.nativeActionResolverProvider.get(), appComponent.getApplicationDesignSettingsUseCaseProvider.get());
    }
}

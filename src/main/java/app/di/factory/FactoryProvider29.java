package app.di.factory;

import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource;
import li.yapp.sdk.features.shop.data.YLShopRepository;
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;

/**
 * Assisted factory of the shop screen's view model; the argument is the shop list URL. Each view
 * model gets its own use case chain over the application's service.
 */
public final class FactoryProvider29 implements YLShopViewModel.ViewModelAssistedFactory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider29(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public YLShopViewModel create(String listUrl) {
        AppComponent appComponent = provider.appComponent;
        YLService service = appComponent.serviceProvider.get();
        return new YLShopViewModel(appComponent.application(), new YLShopUseCase(new YLShopRepository(new YLShopRemoteDataSource(service))),
                appComponent.favoriteUseCaseProvider.get(), listUrl);
    }
}

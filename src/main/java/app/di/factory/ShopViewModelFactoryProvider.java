package app.di.factory;

import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource;
import li.yapp.sdk.features.shop.data.YLShopRepository;
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;

/**
 * The shop view model's assisted factory of a fragment component, for the shop screen that makes
 * its view model itself; the argument is the shop list URL. Each view model gets its own use case
 * chain over the application's service.
 */
public final class ShopViewModelFactoryProvider implements YLShopViewModel.ViewModelAssistedFactory {
    public final FeatureProvider provider;

    public ShopViewModelFactoryProvider(FeatureProvider provider) {
        this.provider = provider;
    }

    @Override
    public YLShopViewModel create(String listUrl) {
        AppComponent component = provider.component;
        YLService service = component.serviceProvider.get();
        return new YLShopViewModel(component.application(), new YLShopUseCase(new YLShopRepository(new YLShopRemoteDataSource(service))),
                component.favoriteUseCaseProvider.get(), listUrl);
    }
}

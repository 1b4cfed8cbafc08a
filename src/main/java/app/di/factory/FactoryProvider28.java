package app.di.factory;

import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel;

/**
 * Assisted factory of the animated home layouts' view model; the arguments name the function, the
 * animation and the product.
 */
public final class FactoryProvider28 implements HomeViewModel.Factory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider28(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public HomeViewModel create(String functionId, String animationId, String sku) {
        return new HomeViewModel(functionId, animationId, sku, provider.appComponent.animationLayoutUseCaseProvider.get());
    }
}

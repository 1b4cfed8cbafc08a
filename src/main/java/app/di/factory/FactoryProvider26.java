package app.di.factory;

import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel;

/**
 * Assisted factory of the web view screen's view model; the argument is the settings URL.
 */
public final class FactoryProvider26 implements CustomDetailViewModel.Factory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider26(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public CustomDetailViewModel create(String apiUrl) {
        return new CustomDetailViewModel(apiUrl, provider.appComponent.webViewUseCaseProvider.get());
    }
}

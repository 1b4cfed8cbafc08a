package app.di.factory;

import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel;

/**
 * Assisted factory of the step-count screen's view model; the argument is the screen's id.
 */
public final class FactoryProvider27 implements HealthCareViewModel.Factory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider27(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public HealthCareViewModel create(String screenUid) {
        AppComponent appComponent = provider.appComponent;
        return new HealthCareViewModel(screenUid, provider.viewModelBuilder.savedStateHandle, appComponent.baseApplication(),
                appComponent.healthCareUseCaseProvider.get());
    }
}

package app.di.factory;

import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource;
import li.yapp.sdk.features.video.data.YLVideoRepository;
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase;
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel;

/**
 * Assisted factory of the video list's view model; the argument is the list URL. Each view model
 * gets its own use case chain over the application's service.
 */
public final class FactoryProvider30 implements YLVideoViewModel.Factory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider30(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public YLVideoViewModel create(String requestUrl) {
        return new YLVideoViewModel(new YLVideoUseCase(new YLVideoRepository(new YLVideoRemoteDataSource(provider.appComponent.serviceProvider.get()))),
                requestUrl);
    }
}

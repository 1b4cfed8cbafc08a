package app.di.factory;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;

/**
 * Assisted factory of the photo pager's view model; the arguments are the album and the photo.
 */
public final class FactoryProvider31 implements YLPhotoDetailViewModel.Factory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider31(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public YLPhotoDetailViewModel create(String groupId, String photoId) {
        return new YLPhotoDetailViewModel(groupId, photoId, provider.appComponent.photoUseCaseProvider.get());
    }
}

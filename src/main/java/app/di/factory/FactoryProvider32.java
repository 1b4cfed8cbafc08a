package app.di.factory;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;

/**
 * Assisted factory of the photo album's view model; the argument is the album.
 */
public final class FactoryProvider32 implements YLPhotoViewModel.Factory {
    public final ViewModelSwitchProvider provider;

    public FactoryProvider32(ViewModelSwitchProvider provider) {
        this.provider = provider;
    }

    @Override
    public YLPhotoViewModel create(String photoId) {
        return new YLPhotoViewModel(photoId, provider.appComponent.photoUseCaseProvider.get());
    }
}

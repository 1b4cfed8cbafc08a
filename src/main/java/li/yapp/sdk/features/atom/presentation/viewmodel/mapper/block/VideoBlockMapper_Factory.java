package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import inject.Provider;

import blockmappers.VideoBlockMapperFactoryHolder;

/**
 * Has no dependencies: create returns a shared factory, and get builds a new mapper each time.
 */
public final class VideoBlockMapper_Factory implements Provider {

    public static VideoBlockMapper_Factory create() {
        return VideoBlockMapperFactoryHolder.INSTANCE;
    }

    public static VideoBlockMapper newInstance() {
        return new VideoBlockMapper();
    }

    @Override // inject.Provider
    public VideoBlockMapper get() {
        return newInstance();
    }
}

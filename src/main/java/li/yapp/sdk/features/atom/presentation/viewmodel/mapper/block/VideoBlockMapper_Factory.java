/*
 * A factory for VideoBlockMapper with no dependencies; create returns one shared factory, and get
 * builds a new mapper each time.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

public final class VideoBlockMapper_Factory implements Factory<VideoBlockMapper> {

    public static VideoBlockMapper_Factory create() {
        // Returns the lazily created shared factory from InstanceHolder.
        return InstanceHolder.INSTANCE;
    }

    public static VideoBlockMapper newInstance() {
        return new VideoBlockMapper();
    }

    @Override
    public VideoBlockMapper get() {
        // Builds a new mapper on each call; nothing is cached between calls.
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final VideoBlockMapper_Factory INSTANCE = new VideoBlockMapper_Factory();
    }
}

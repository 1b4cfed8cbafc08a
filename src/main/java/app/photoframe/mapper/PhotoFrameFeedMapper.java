/*
 * Extracts the feed from a photo frame JSON through the one shared INSTANCE, which holds no state;
 * a null argument throws.
 */
package app.photoframe.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON;

public final class PhotoFrameFeedMapper implements Function1 {

    public static final PhotoFrameFeedMapper INSTANCE = new PhotoFrameFeedMapper();

    @Override
    public final Object invoke(Object o) {
        YLPhotoFrameJSON it = (YLPhotoFrameJSON) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFeed();
    }
}

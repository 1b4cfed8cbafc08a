/*
 * Renders the video player screen for one URL inside a composition. Each composition that is not
 * skipped parses the URL into a Uri and passes it, with the auto-play flag and a callback tied to
 * the activity, to VideoPlayerScreen. The callback is remembered across compositions and rebuilt
 * only when the activity changes.
 */
package app.video;

import D0.A_2;
import D0.p_2;

import android.net.Uri;

import app.billing.MultiLambda;

import fa.Unit;

import k0.Composer;
import k0.ComposerImpl;

import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity;
import li.yapp.sdk.features.video.presentation.view.composable.VideoPlayerScreenKt;

import sa.Function1;
import sa.Function2;

import ta.Intrinsics;

import x0.o_2;

public final class VideoPlayerComposable implements Function2 {
    public final VideoPlayerActivity activity;
    public final boolean isAutoPlay;
    /**
     * Parsed again with Uri.parse on every composition that is not skipped. It is not cached.
     */
    public final String url;

    public VideoPlayerComposable(String str, boolean autoPlay, VideoPlayerActivity videoPlayerActivity) {
        this.url = str;
        this.isAutoPlay = autoPlay;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.Composer composer = (k0.Composer) obj;
        // Runs the body when the skip test fails, which is the reverse of the usual if/else order.
        // Otherwise the else branch skips.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).z()) {
            o_2 modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, p_2.c, A_2.a);
            Uri parse = Uri.parse(this.url);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
            boolean autoPlay = this.isAutoPlay;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.U(1663083156);
            boolean changed = composerImpl.f(this.activity);
            VideoPlayerActivity videoPlayerActivity = this.activity;
            // Reuse the remembered callback unless the activity changed.
            Object remembered = composerImpl.J();
            // The callback handed to VideoPlayerScreen is whatever this slot holds, so recomposing
            // with the same activity passes the same MultiLambda instance.
            if (changed || remembered == k0.l_2.a) {
                remembered = new MultiLambda(12, videoPlayerActivity);
                composerImpl.e0(remembered);
            }
            composerImpl.q(false);
            VideoPlayerScreenKt.VideoPlayerScreen(modifier, parse, autoPlay, (Function1) remembered, composer, 70);
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.INSTANCE;
    }
}

/*
 * classId 0 reads the "video_id" string extra from the activity's intent and returns "" when it is
 * absent. Any other classId finishes the activity and returns Unit.
 */
package app.video;

import android.app.Activity;

import kotlin.Unit;

import li.yapp.sdk.features.video.presentation.view.YoutubeVideoPlayerActivity;

import kotlin.jvm.functions.Function0;

public final class YoutubeActivityLambda implements Function0 {
    public final int classId;
    public final YoutubeVideoPlayerActivity activity;

    public YoutubeActivityLambda(YoutubeVideoPlayerActivity youtubeVideoPlayerActivity, int classId) {
        this.classId = classId;
        this.activity = youtubeVideoPlayerActivity;
    }

    @Override
    public final Object invoke() {
        Activity youtubeVideoPlayerActivity = this.activity;
        switch (this.classId) {
            case 0:
                YoutubeVideoPlayerActivity.Companion companion = YoutubeVideoPlayerActivity.Companion;
                String stringExtra = youtubeVideoPlayerActivity.getIntent().getStringExtra("video_id");
                // Substitutes an empty string for a missing extra, so callers always receive a
                // non-null String.
                return stringExtra == null ? "" : stringExtra;
            default:
                youtubeVideoPlayerActivity.finish();
                return Unit.INSTANCE;
        }
    }
}

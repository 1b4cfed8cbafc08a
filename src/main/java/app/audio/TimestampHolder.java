/*
 * Pairs an AudioTrack with one reusable AudioTimestamp and public mutable fields for a timestamp's
 * frame position and times.
 */
package app.audio;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class TimestampHolder {
    public long positionFrames;
    public long positionNanos;
    public long lastReportedNanos;
    public final AudioTrack audioTrack;
    public final AudioTimestamp timestamp;

    public TimestampHolder(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.timestamp = new AudioTimestamp();
    }
}
